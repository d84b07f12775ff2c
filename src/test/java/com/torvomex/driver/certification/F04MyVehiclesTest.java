/*
 * Checks that a driver's seeded vehicles reach the app's two vehicle lists: CarManageActivity,
 * opened from the mine tab, and TruckManagerActivity, opened from the certification overview. Each
 * test signs in a fresh driver under its own phone number and seeds vehicles with Cert.vehicle. It
 * then opens the entry screen and waits for the loaded list to reach the seeded count before
 * reading row texts. The asserted labels show how the status codes are rendered: "0" as under
 * review (审核中), "1" as passed (已通过) and "2" as failed (认证失败).
 */
package com.torvomex.driver.certification;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.mine.CarManageActivity;
import com.torvomex.driver.view.home.CertificationAuthActivity;
import com.torvomex.driver.view.home.TruckManagerActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** F04: the driver's vehicles with their review states. */
@RunWith(RobolectricTestRunner.class)
public class F04MyVehiclesTest {

    @Test
    public void uiListsVehiclesFromMineTab() {
        Store.User u = Cert.driver("13950000030");
        Cert.vehicle(u, "京A12345", "0", "");
        Cert.vehicle(u, "京B54321", "1", "");
        View mine = Cert.mineTab();
        // Row 1 of the mine tab's action list is the entry that starts the vehicle list, so follow
        // is handed the activity that hosts the mine tab.
        Cert.row(mine.findViewById(R.id.easyrecycleview_action), 1).performClick();
        CarManageActivity cars = follow((Activity) mine.getContext());
        EasyRecyclerView list = cars.findViewById(R.id.easyrecycleview);
        // Rows appear only after the screen loads them, so the test polls for both seeded vehicles
        // before it reads any row.
        waitUntil("the vehicles", () -> Cert.count(list) == 2);
        // Rows keep the seeding order. The first row is the plate seeded with "0", shown with the
        // 车牌号 prefix and the under-review label.
        assertEquals("车牌号：京A12345", texts(Cert.row(list, 0)).get(0));
        assertTrue(texts(Cert.row(list, 0)).contains("审核中"));
        assertTrue(texts(Cert.row(list, 1)).contains("已通过"));
    }

    @Test
    public void viewListsVehiclesFromOverview() {
        Store.User u = Cert.driver("13950000031");
        Cert.vehicle(u, "京C11111", "2", "行驶证过期");
        CertificationAuthActivity overview = open(new Intent(RuntimeEnvironment.getApplication(), CertificationAuthActivity.class));
        EasyRecyclerView rows = overview.findViewById(R.id.easyRecycleView);
        // The overview holds three rows. Row 1 is the vehicle entry: its click leads to the truck
        // list, and with the only vehicle refused it reads 认证失败.
        waitUntil("the rows", () -> Cert.count(rows) == 3);
        assertTrue(texts(Cert.row(rows, 1)).contains("认证失败"));
        Cert.row(rows, 1).performClick();
        TruckManagerActivity trucks = follow(overview);
        EasyRecyclerView list = trucks.findViewById(R.id.easyRecycleView);
        waitUntil("the vehicles", () -> Cert.count(list) == 1);
        assertEquals("车牌号：京C11111", texts(Cert.row(list, 0)).get(0));
        // The test passes no category or length to Cert.vehicle, yet the row shows 9.6米/厢式, so
        // those values come from the seeding.
        assertTrue(texts(Cert.row(list, 0)).contains("9.6米/厢式"));
    }
}
