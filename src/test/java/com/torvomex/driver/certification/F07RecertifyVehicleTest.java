/*
 * Applies again for a refused vehicle through both flows and checks that the store then holds the
 * new application in place of the old one. Each test seeds one vehicle with status "2" and a
 * reason, opens its detail or result screen from the list, taps the re-apply action, changes only
 * the load and submits. The test then reads the user's vehicles: there is still one record, its
 * status is back to "0", it carries the new load, and the seeded image path is unchanged.
 */
package com.torvomex.driver.certification;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.torvomex.driver.R;
import com.torvomex.driver.ui.mine.CarCertificationActivity;
import com.torvomex.driver.ui.mine.CarDetailActivity;
import com.torvomex.driver.ui.mine.CarManageActivity;
import com.torvomex.driver.view.home.ReAuthTruckActivity;
import com.torvomex.driver.view.home.TruckAuthResultActivity;
import com.torvomex.driver.view.home.TruckManagerActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** F07: a refused vehicle is applied for again; the new application replaces the stored one. */
@RunWith(RobolectricTestRunner.class)
public class F07RecertifyVehicleTest {

    @Test
    public void uiReapplicationFromDetailReplacesTheApplication() {
        Store.User u = Cert.driver("13950000060");
        // Cert.vehicle returns the stored vehicle_id. The test compares it at the end to show that
        // the record was replaced, not added.
        String id = Cert.vehicle(u, "京J11111", "2", "载重不符");
        CarManageActivity cars = open(new Intent(RuntimeEnvironment.getApplication(), CarManageActivity.class));
        waitUntil("the vehicle", () -> Cert.count(cars.findViewById(R.id.easyrecycleview)) == 1);
        Cert.row(cars.findViewById(R.id.easyrecycleview), 0).performClick();
        CarDetailActivity detail = follow(cars);
        Cert.tap(detail, R.id.tv_again);
        CarCertificationActivity form = follow(detail);
        EditText load = form.findViewById(R.id.et_car_weight);
        // The form is prefilled from the stored application, and the seeded load is 18. Once that
        // value appears the form has loaded, so the edit below is made on the loaded values.
        waitUntil("the stored application", () -> "18".equals(load.getText().toString()));
        assertEquals("审核失败", ((TextView) form.findViewById(R.id.tv_status)).getText().toString());
        load.setText("20");
        Cert.tap(form, R.id.btSubmit);
        // Submitting is asynchronous, so the test polls the store until its first record carries
        // the new load.
        waitUntil("the new application", () -> "20".equals(Cert.mine("vehicles", u).get(0).get("load")));

        List<Map<String, Object>> v = Cert.mine("vehicles", u);
        // A single record that keeps the seeded id means the re-application overwrote the refused
        // record.
        assertEquals(1, v.size());
        assertEquals(id, v.get(0).get("vehicle_id"));
        assertEquals("0", v.get(0).get("status"));
        // No image was picked again, yet the record still holds the seeded licence path, so images
        // the driver did not change carry over.
        assertEquals("files/vehicle_license_main.png", v.get(0).get("vehicle_license_main"));
    }

    @Test
    public void viewReapplicationFromResultReplacesTheApplication() {
        Store.User u = Cert.driver("13950000061");
        Cert.vehicle(u, "京K22222", "2", "照片模糊");
        TruckManagerActivity trucks = open(new Intent(RuntimeEnvironment.getApplication(), TruckManagerActivity.class));
        waitUntil("the vehicle", () -> Cert.count(trucks.findViewById(R.id.easyRecycleView)) == 1);
        Cert.row(trucks.findViewById(R.id.easyRecycleView), 0).performClick();
        TruckAuthResultActivity result = follow(trucks);
        // Waiting for the plate ensures the result screen has loaded the application before its
        // re-apply action is tapped.
        waitUntil("the application", () -> "京K22222".equals(((TextView) result.findViewById(R.id.tvPlate)).getText().toString()));
        Cert.tap(result, R.id.tvAuth);
        ReAuthTruckActivity form = follow(result);
        // The re-apply form opens prefilled with the owner stored in the application.
        assertEquals("赵六", ((EditText) form.findViewById(R.id.etName)).getText().toString());
        ((EditText) form.findViewById(R.id.etWeight)).setText("25");
        Cert.tap(form, R.id.ivSubmit);
        // The result screen closing marks the end of the submit, and only then is the store read.
        waitUntil("the result page closed", result::isFinishing);

        List<Map<String, Object>> v = Cert.mine("vehicles", u);
        assertEquals(1, v.size());
        assertEquals("25", v.get(0).get("load"));
        assertEquals("0", v.get(0).get("status"));
        // The front-licence path is kept from the seeding even though no image was retaken.
        assertEquals("files/vehicle_license_front.png", v.get(0).get("vehicle_license_front"));
    }
}
