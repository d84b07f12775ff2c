/*
 * Submits new vehicle applications through the two add-vehicle forms and checks what the server
 * store holds afterwards. It also checks that incomplete forms are refused one field at a time.
 * The positive tests fill plate, owner, phone and load, pick category and length from popup lists,
 * and fill each upload slot, waiting for that slot's upload to finish before moving on. They then
 * submit and read the stored records back through Cert.mine, field by field. The negative tests
 * tap submit after each field they add, read the toast naming the first gap, and finally check
 * that nothing was stored.
 */
package com.torvomex.driver.certification;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.torvomex.driver.R;
import com.torvomex.driver.ui.mine.CarCertificationActivity;
import com.torvomex.driver.ui.mine.CarManageActivity;
import com.torvomex.driver.view.home.TruckAuthActivity;
import com.torvomex.driver.view.home.TruckManagerActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** F06: a driver adds a vehicle; the application is stored under review and listed. */
@RunWith(RobolectricTestRunner.class)
public class F06SubmitVehicleTest {

    @Test
    public void uiVehicleTypedWithPlateKeyboardIsStoredAndListed() {
        Store.User u = Cert.driver("13950000050");
        CarManageActivity cars = open(new Intent(RuntimeEnvironment.getApplication(), CarManageActivity.class));
        Cert.tap(cars, R.id.iv_add_car);
        CarCertificationActivity form = follow(cars);

        // Tapping the plate field opens a plate keyboard in a dialog instead of taking typed text,
        // so the plate is entered one key at a time.
        form.findViewById(R.id.et_car_num).performClick();
        // The province key comes first, then the letter and five digits, building 京B12345, the
        // plate later asserted in the store.
        for (String key : new String[]{"京", "B", "1", "2", "3", "4", "5"}) {
            Cert.clickInDialog(key);
        }
        ((EditText) form.findViewById(R.id.et_carer_name)).setText("赵六");
        ((EditText) form.findViewById(R.id.et_phone_num)).setText("13950009999");
        ((EditText) form.findViewById(R.id.et_car_weight)).setText("18");
        // Each pick taps its row, which opens a popup list, then chooses an index. Index 2 in both
        // lists gives 厢式 and 9.6米, the names asserted in the stored record.
        Cert.tap(form, R.id.rl_cartype);
        Cert.choose(form, R.id.easyrecycleview, 2);
        Cert.tap(form, R.id.rl_carlength);
        Cert.choose(form, R.id.easyrecycleview, 2);
        // Each pair is a slot to tap and the upload prompt inside it. The prompt leaving view
        // shows that the picked image has been uploaded into that slot.
        int[][] slots = {{R.id.rl_zhuye1, R.id.rl_upload_zhuye1}, {R.id.rl_zhuye, R.id.rl_upload_zhuye},
                {R.id.rl_fuye, R.id.rl_upload_fuye}, {R.id.rl_dlys, R.id.rl_upload_dlys}};
        for (int[] slot : slots) {
            Cert.tap(form, slot[0]);
            Cert.pickInGallery(form);
            // The wait is per slot, so each image is in before the next slot is tapped and all
            // four are present at submit.
            waitUntil("the upload", () -> form.findViewById(slot[1]).getVisibility() != View.VISIBLE);
        }
        Cert.tap(form, R.id.btSubmit);
        // The vehicle list stays under the form. One row in it means the submit went through and
        // the list reloaded.
        waitUntil("the vehicle listed", () -> Cert.count(cars.findViewById(R.id.easyrecycleview)) == 1);

        Map<String, Object> v = Cert.mine("vehicles", u).get(0);
        assertEquals("京B12345", v.get("plate_number"));
        assertEquals("厢式", v.get("vehicle_category_name"));
        assertEquals("9.6米", v.get("vehicle_length_name"));
        // The application itself is stored with status "0" (under review). The same submit sets
        // the user's own vehicle_status to "2".
        assertEquals("0", v.get("status"));
        // Uploaded images are stored as paths under files/.
        assertTrue(String.valueOf(v.get("transportation_cert")).startsWith("files/"));
        assertEquals("2", u.s("vehicle_status"));
    }

    @Test
    public void viewVehicleWithTrailerStoresBoth() {
        Store.User u = Cert.driver("13950000051");
        TruckManagerActivity trucks = open(new Intent(RuntimeEnvironment.getApplication(), TruckManagerActivity.class));
        // This form takes the plate as typed text, so the plate fields are set directly instead of
        // through a key dialog.
        Cert.tap(trucks, R.id.llAddTruckClick);
        TruckAuthActivity form = follow(trucks);

        ((EditText) form.findViewById(R.id.etPlate)).setText("京G12345");
        ((EditText) form.findViewById(R.id.etName)).setText("钱七");
        ((EditText) form.findViewById(R.id.etPhone)).setText("13950009998");
        ((EditText) form.findViewById(R.id.etWeight)).setText("40");
        Cert.tap(form, R.id.llChooseCate);
        Cert.choose(form, R.id.easyRecycleView, 0);
        Cert.tap(form, R.id.llChooseLength);
        // Picking length index 3 (13米, as the stored record shows) makes llGuaContainer, the
        // trailer section, visible.
        Cert.choose(form, R.id.easyRecycleView, 3);
        assertEquals(View.VISIBLE, form.findViewById(R.id.llGuaContainer).getVisibility());
        ((EditText) form.findViewById(R.id.etGuaPlate)).setText("京H6789挂");
        // The last two slots belong to the trailer. Each slot is filled through the camera option
        // of a chooser dialog, and the slot view itself goes GONE once its upload is done.
        int[] slots = {R.id.rlDriverFrontClick, R.id.rlDriverBackClick, R.id.rlGuaDriverFrontClick, R.id.rlGuaDriverBackClick};
        for (int slot : slots) {
            Cert.tap(form, slot);
            Cert.clickInDialog(R.id.tvDialogCamera);
            Cert.shoot(form);
            waitUntil("the upload", () -> form.findViewById(slot).getVisibility() == View.GONE);
        }
        Cert.tap(form, R.id.ivSubmit);
        // A vehicle with a trailer gives two list rows and two stored records: the truck first,
        // then the trailer under its own plate.
        waitUntil("the vehicles listed", () -> Cert.count(trucks.findViewById(R.id.easyRecycleView)) == 2);

        List<Map<String, Object>> v = Cert.mine("vehicles", u);
        assertEquals("京G12345", v.get(0).get("plate_number"));
        assertEquals("13米", v.get(0).get("vehicle_length_name"));
        assertEquals("京H6789挂", v.get(1).get("plate_number"));
        // The trailer record carries a licence image path of its own, stored under files/ like the
        // truck's images.
        assertTrue(String.valueOf(v.get(1).get("vehicle_license_main")).startsWith("files/"));
    }

    @Test
    public void uiFormNamesTheFirstMissingFieldAndSendsNothing() {
        Store.User u = Cert.driver("13950000052");
        CarCertificationActivity form = open(new Intent(RuntimeEnvironment.getApplication(), CarCertificationActivity.class));
        // With nothing filled in, the message names the plate. Each later message changes only
        // after the field it named is filled, so the checks run in a fixed order and stop at the
        // first gap.
        assertEquals("请输入车牌号", Cert.toastOf(form, R.id.btSubmit));
        ((EditText) form.findViewById(R.id.et_car_num)).setText("京L33333");
        assertEquals("请输入车主姓名", Cert.toastOf(form, R.id.btSubmit));
        ((EditText) form.findViewById(R.id.et_carer_name)).setText("孙八");
        ((EditText) form.findViewById(R.id.et_phone_num)).setText("13950009997");
        // Owner and phone are filled together, so the next gap reported is the vehicle category.
        assertEquals("请选择车型", Cert.toastOf(form, R.id.btSubmit));
        Cert.tap(form, R.id.rl_cartype);
        Cert.choose(form, R.id.easyrecycleview, 0);
        Cert.tap(form, R.id.rl_carlength);
        Cert.choose(form, R.id.easyrecycleview, 0);
        ((EditText) form.findViewById(R.id.et_car_weight)).setText("5");
        // Length and load are set before this tap, so the next gap reported is the first licence
        // photo.
        assertEquals("请上传行驶证主页照片", Cert.toastOf(form, R.id.btSubmit));
        // These are three of the four slots the first test fills; rl_dlys is left out, so the last
        // message names the road transport certificate photo.
        int[][] slots = {{R.id.rl_zhuye1, R.id.rl_upload_zhuye1}, {R.id.rl_zhuye, R.id.rl_upload_zhuye}, {R.id.rl_fuye, R.id.rl_upload_fuye}};
        for (int[] slot : slots) {
            Cert.tap(form, slot[0]);
            Cert.pickInGallery(form);
            waitUntil("the upload", () -> form.findViewById(slot[1]).getVisibility() != View.VISIBLE);
        }
        assertEquals("请上传道路运输证照片", Cert.toastOf(form, R.id.btSubmit));
        // None of the refused submits reached the store: the user has no vehicle record.
        assertTrue(Cert.mine("vehicles", u).isEmpty());
    }

    @Test
    public void viewTrailerNeedsItsPlateAndLicence() {
        Store.User u = Cert.driver("13950000053");
        TruckAuthActivity form = open(new Intent(RuntimeEnvironment.getApplication(), TruckAuthActivity.class));
        ((EditText) form.findViewById(R.id.etPlate)).setText("京M44444");
        ((EditText) form.findViewById(R.id.etName)).setText("周九");
        ((EditText) form.findViewById(R.id.etPhone)).setText("13950009996");
        ((EditText) form.findViewById(R.id.etWeight)).setText("35");
        Cert.tap(form, R.id.llChooseCate);
        Cert.choose(form, R.id.easyRecycleView, 1);
        Cert.tap(form, R.id.llChooseLength);
        Cert.choose(form, R.id.easyRecycleView, 4);
        // Only the truck's two licence slots are filled. With length index 4 the trailer part is
        // required, so submit first asks for the trailer plate and then, once that is typed, for
        // the trailer licence main page.
        int[] slots = {R.id.rlDriverFrontClick, R.id.rlDriverBackClick};
        for (int slot : slots) {
            Cert.tap(form, slot);
            Cert.clickInDialog(R.id.tvDialogCamera);
            Cert.shoot(form);
            waitUntil("the upload", () -> form.findViewById(slot).getVisibility() == View.GONE);
        }
        assertEquals("请输入挂车车牌号", Cert.toastOf(form, R.id.ivSubmit));
        ((EditText) form.findViewById(R.id.etGuaPlate)).setText("京N5555挂");
        assertEquals("请上传挂车行驶证主页", Cert.toastOf(form, R.id.ivSubmit));
        // Neither refusal stores anything.
        assertTrue(Cert.mine("vehicles", u).isEmpty());
    }
}
