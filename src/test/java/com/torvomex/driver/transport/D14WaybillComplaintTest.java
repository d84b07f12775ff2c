/*
 * Drives the driver app under Robolectric from a finished waybill to a complaint stored on the
 * server, then checks the server's store. The static helper complaints builds the scene: receipts
 * up to log type 4, the waybill's transport_status set to "5" under the store lock, the home
 * started, and the complaint screen opened through the service dialog. D15 and D16 reuse
 * complaints. The test then opens the waybill's complaint form, checks that an empty form is
 * refused, fills in text and two photos, submits, and polls the complaints table.
 */
package com.torvomex.driver.transport;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.transport.Trip.row;
import static com.torvomex.driver.transport.Trip.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.torvomex.driver.AppSupport;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.home.MainActivity;
import com.torvomex.driver.ui.home.newui.NewGoogsFragment;
import com.torvomex.driver.ui.order.OrderReportActivity;
import com.torvomex.driver.ui.order.ReportActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** D14: from the home's service dialog, the driver complains about a finished waybill, with photos. */
@RunWith(RobolectricTestRunner.class)
public class D14WaybillComplaintTest {

    /** The driver's finished waybill (the platform has settled it), and the complaint screen of the ui home. */
    static ReportActivity complaints(String consignor, String driver, Map<String, Object> w) {
        // Trip.receipts loops t from 2 to 4, so three submit_receipt calls are posted in order
        // before the status is forced.
        Trip.receipts(driver, w, 4);
        // Trip.live returns the store's own map rather than a copy and takes no lock itself, so
        // the put below changes the server record and needs this lock.
        synchronized (server().store()) {
            Trip.live("waybills", "transport_id", w.get("transport_id")).put("transport_status", "5");
        }
        // Signs in as role "1" and returns whatever screen follow reaches from the welcome screen,
        // here taken as the ui home.
        MainActivity main = Trip.start(driver, "1");
        tap(Trip.fragment(main, NewGoogsFragment.class).findViewById(R.id.rl_service));
        // Trip.dialog fails the test unless the latest dialog is still showing, so the service
        // tile's tap must have opened it.
        tap(Trip.dialog().findViewById(R.id.tv_report));
        return follow(main);
    }

    @Test
    public void complaintAboutAFinishedWaybillIsStoredWithItsPhotos() {
        Map<String, Object> w = Trip.waybill("13930001401", "13930001402");
        ReportActivity report = complaints("13930001401", "13930001402", w);
        RecyclerView list = Trip.list(report.getWindow().getDecorView(), R.id.easyrecycleview);
        String route = "河北省唐山市路南区——广东省广州市越秀区";
        // The row is looked for again until it appears; row scrolls to each adapter position in
        // turn and matches any view under the row that reads the route.
        waitUntil("the finished waybill", () -> row(list, route) != null);
        tap(row(list, route).findViewById(R.id.fb_report));
        OrderReportActivity complaint = follow(report);
        View screen = complaint.getWindow().getDecorView();
        assertTrue(AppSupport.find(screen, route) != null);
        tap(screen.findViewById(R.id.fb_submit));
        // With no content, submitting only raises this toast and stores no complaint.
        assertEquals("请输入投诉内容", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.et_content)).setText("货主拖延卸货");
        tap(screen.findViewById(R.id.iv_default));
        Activity gallery = follow(complaint);
        // Both clip items are separate PNG files, which stands for a two-photo pick; the later
        // image_path check counts them.
        ClipData clip = new ClipData("photos", new String[]{"image/png"}, new ClipData.Item(Uri.fromFile(Trip.photo(gallery))));
        clip.addItem(new ClipData.Item(Uri.fromFile(Trip.photo(gallery))));
        Intent photos = new Intent();
        photos.setClipData(clip);
        // answer takes the last GET_CONTENT request the gallery made and returns RESULT_OK with
        // the clip.
        Trip.answer(gallery, Intent.ACTION_GET_CONTENT, photos);
        waitUntil("the picked photos", gallery::isFinishing);
        tap(screen.findViewById(R.id.fb_submit));
        waitUntil("the complaint", () -> Trip.record("complaints", "transport_id", w.get("transport_id")) != null);
        Map<String, Object> c = Trip.record("complaints", "transport_id", w.get("transport_id"));
        assertEquals("货主拖延卸货", c.get("content"));
        // Two picked photos give "a,b"; splitting on commas gives 2.
        assertEquals(2, String.valueOf(c.get("image_path")).split(",").length);
        Store.User consignor = AppSupport.user("13930001401", "2");
        // target_id must be the consignor's user id, the user of role "2" who published the goods.
        assertEquals(consignor.s("user_id"), c.get("target_id"));
        waitUntil("the answer", () -> Trip.shows("操作成功"));
    }
}
