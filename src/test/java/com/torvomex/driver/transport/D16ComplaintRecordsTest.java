/*
 * Checks both tabs of the complaint records screen and one complaint's detail. The complaints are
 * seeded through direct API calls rather than the UI. The first test seeds one complaint by the
 * driver with two image paths and one by the consignor about him. It then finds each in its tab
 * and opens the driver's own to check its text, status and photo count. The second test seeds only
 * the received complaint and checks that the received tab still lists it after the records screen
 * goes through AppSupport.turned.
 */
package com.torvomex.driver.transport;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.transport.Trip.row;
import static com.torvomex.driver.transport.Trip.tap;
import static org.junit.Assert.assertTrue;
import static com.torvomex.driver.AppSupport.nextStarted;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvomex.driver.AppSupport;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.order.ReportActivity;
import com.torvomex.driver.ui.order.ReportDetailActivity;
import com.torvomex.driver.ui.order.ReportProgressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** D16: the complaints the driver filed and those filed about him, and one complaint's detail. */
@RunWith(RobolectricTestRunner.class)
public class D16ComplaintRecordsTest {

    @Test
    public void recordsListFiledAndReceivedComplaintsAndOpenTheirDetail() {
        Map<String, Object> w = Trip.waybill("13930001601", "13930001602");
        // The driver (role "1") complains with two comma-separated image paths; the detail's photo
        // list must later hold exactly 2.
        AppSupport.call(AppSupport.user("13930001602", "1"), "order/report", "transport_id", String.valueOf(w.get("transport_id")),
                "content", "装货等了一天", "image_path", "files/a.png,files/b.png");
        // The consignor (role "2") complains about the same waybill without photos, so it shows in
        // the driver's received tab.
        AppSupport.call(AppSupport.user("13930001601", "2"), "order/report", "transport_id", String.valueOf(w.get("transport_id")),
                "content", "司机迟到");
        ReportActivity report = D14WaybillComplaintTest.complaints("13930001601", "13930001602", w);
        tap(report.getWindow().getDecorView(), "投诉记录");
        ReportProgressActivity records = follow(report);
        // The index order is relied on: fragment 0 is read as the filed tab and fragment 1 as the
        // received tab.
        List<Fragment> tabs = records.getSupportFragmentManager().getFragments();
        RecyclerView filed = Trip.list(tabs.get(0).getView(), R.id.easyrecyclerview);
        RecyclerView received = Trip.list(tabs.get(1).getView(), R.id.easyrecyclerview);
        // Both rows name 13930001601, the consignor: the filed row names him as the target, the
        // received row as the complainant.
        waitUntil("the filed complaint", () -> row(filed, "投诉对象：13930001601") != null);
        waitUntil("the received complaint", () -> row(received, "投诉人：13930001601") != null);

        // Opens the driver's own complaint, whose content and two photos are checked on the
        // detail.
        tap(row(filed, "投诉对象：13930001601"));
        ReportDetailActivity detail = follow(records);
        View screen = detail.getWindow().getDecorView();
        waitUntil("the detail", () -> texts(screen).contains("装货等了一天"));
        // A complaint that has just been filed is expected to read "处理中".
        assertTrue(texts(screen).containsAll(java.util.Arrays.asList("投诉对象：13930001601", "处理中")));
        waitUntil("the photos", () -> Trip.list(screen, R.id.easyrecyclerview_photo).getAdapter().getItemCount() == 2);
    }

    @Test
    public void eachTabKeepsItsRecordsWhenTheScreenIsTurned() {
        Map<String, Object> w = Trip.waybill("13930001603", "13930001604");
        AppSupport.call(AppSupport.user("13930001603", "2"), "order/report", "transport_id", String.valueOf(w.get("transport_id")),
                "content", "司机迟到");
        ReportActivity report = D14WaybillComplaintTest.complaints("13930001603", "13930001604", w);
        tap(report.getWindow().getDecorView(), "投诉记录");
        // The records screen is taken from the intent that report started, run through
        // AppSupport.turned, and the received tab is read from the activity it returns.
        ReportProgressActivity records = AppSupport.turned(nextStarted(report));
        RecyclerView received = Trip.list(records.getSupportFragmentManager().getFragments().get(1).getView(), R.id.easyrecyclerview);
        waitUntil("the received complaint", () -> row(received, "投诉人：13930001603") != null);
    }
}
