/*
 * Follows seeded vehicles from both vehicle lists into their detail screens and checks what each
 * screen shows for a refused and for an approved application. The first test opens
 * CarDetailActivity twice from the same CarManageActivity, once per row. The second goes from
 * TruckManagerActivity to TruckAuthResultActivity and on to the image browser. Every screen fills
 * only after it loads, so each step polls for one expected value before asserting on the rest.
 */
package com.torvomex.driver.certification;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.mine.CarDetailActivity;
import com.torvomex.driver.ui.mine.CarManageActivity;
import com.torvomex.driver.view.home.AuthResultImagesActivity;
import com.torvomex.driver.view.home.TruckAuthResultActivity;
import com.torvomex.driver.view.home.TruckManagerActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** F05: a vehicle's detail with its review state, reason and images. */
@RunWith(RobolectricTestRunner.class)
public class F05VehicleDetailTest {

    @Test
    public void uiShowsRefusedApplicationAndApprovedVehicle() {
        Store.User u = Cert.driver("13950000040");
        Cert.vehicle(u, "京D22222", "2", "照片不清晰");
        Cert.vehicle(u, "京E33333", "1", "");
        CarManageActivity cars = open(new Intent(RuntimeEnvironment.getApplication(), CarManageActivity.class));
        EasyRecyclerView list = cars.findViewById(R.id.easyrecycleview);
        waitUntil("the vehicles", () -> Cert.count(list) == 2);

        // Row 0 is the vehicle seeded with status "2", so its detail carries the refusal reason
        // and the 审核失败 label.
        Cert.row(list, 0).performClick();
        CarDetailActivity refused = follow(cars);
        // The refusal reason is present only once the application has loaded, so waiting for it
        // ensures the texts collected next come from the filled screen.
        waitUntil("the application", () -> texts(refused.getWindow().getDecorView()).contains("照片不清晰"));
        List<String> shown = texts(refused.getWindow().getDecorView());
        assertTrue(shown.contains("京D22222"));
        assertTrue(shown.contains("审核失败"));
        assertTrue(shown.contains("车型：9.6米  厢式"));
        // tv_again is the re-apply button (it leads to the certification form). It is visible for
        // a refused application and gone for an approved one, as the second half of the test
        // checks.
        assertEquals(View.VISIBLE, refused.findViewById(R.id.tv_again).getVisibility());

        // The list activity stays open under the first detail, so its second row can still be
        // clicked, and follow(cars) yields the new detail started from it.
        Cert.row(list, 1).performClick();
        CarDetailActivity approved = follow(cars);
        TextView plate = approved.findViewById(R.id.cardetail_id);
        // The test polls the plate field of this second detail so that the status and button
        // checks below read a loaded screen.
        waitUntil("the vehicle", () -> "京E33333".equals(plate.getText().toString()));
        assertEquals("审核成功", ((TextView) approved.findViewById(R.id.cardetail_status)).getText().toString());
        assertEquals(View.GONE, approved.findViewById(R.id.tv_again).getVisibility());
    }

    @Test
    public void viewShowsRefusedApplicationWithItsImages() {
        Store.User u = Cert.driver("13950000041");
        Cert.vehicle(u, "京F44444", "2", "车型不符");
        TruckManagerActivity trucks = open(new Intent(RuntimeEnvironment.getApplication(), TruckManagerActivity.class));
        EasyRecyclerView list = trucks.findViewById(R.id.easyRecycleView);
        waitUntil("the vehicles", () -> Cert.count(list) == 1);
        Cert.row(list, 0).performClick();
        TruckAuthResultActivity result = follow(trucks);
        waitUntil("the application", () -> texts(result.getWindow().getDecorView()).contains("车型不符"));
        List<String> shown = texts(result.getWindow().getDecorView());
        assertTrue(shown.contains("认证失败"));
        // The test seeds no owner or phone, so the owner-and-phone line shown here comes from the
        // fields the seeding fills in.
        assertTrue(shown.contains("赵六  13950009999"));

        // llBrowseCer opens the image browser. The seeded application holds three images, and each
        // one is a row of the browser's list.
        Cert.tap(result, R.id.llBrowseCer);
        AuthResultImagesActivity images = follow(result);
        assertEquals(3, Cert.count(images.findViewById(R.id.easyRecycleView)));
    }
}
