/*
 * Checks that the driver can rate a finished waybill's consignor from its detail, and only once.
 * The private detail helper waits for the first row in the waybill tab that reads "已完成", opens it,
 * and waits until the detail shows the waybill number. The test finishes the waybill through
 * receipts and a forced status, rates it, checks the stored review, then closes the detail and
 * opens it again to check that the rating entry is gone.
 */
package com.torvomex.driver.transport;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.transport.Trip.row;
import static com.torvomex.driver.transport.Trip.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.torvomex.driver.AppSupport;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.home.MainActivity;
import com.torvomex.driver.ui.home.newui.NewOrderFragment;
import com.torvomex.driver.ui.order.OrderCommentActivity;
import com.torvomex.driver.ui.order.OrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** D17: the driver rates the consignor of a finished waybill from its detail; then the detail offers no rating. */
@RunWith(RobolectricTestRunner.class)
public class D17RateTripTest {

    /**
     * Needs main's waybill tab selected first. It is called twice; each call follows the newest
     * screen started from main, so the old detail must be finished in between.
     */
    private static OrderDetailActivity detail(MainActivity main, Object no) {
        RecyclerView list = Trip.list(Trip.fragment(main, NewOrderFragment.class), R.id.easyrecyclerview);
        // The first row showing "已完成" is taken, so this waybill should be the driver's only
        // finished one.
        waitUntil("the finished waybill", () -> row(list, "已完成") != null);
        tap(row(list, "已完成"));
        OrderDetailActivity detail = follow(main);
        waitUntil("the detail", () -> texts(detail.getWindow().getDecorView()).contains("运单编号：" + no));
        return detail;
    }

    @Test
    public void finishedWaybillIsRatedOnce() {
        Map<String, Object> w = Trip.waybill("13930001801", "13930001802");
        Trip.receipts("13930001802", w, 4);
        // live hands back the server's own map, so the status write is done under the store's
        // lock.
        synchronized (server().store()) {
            // the platform has reviewed the waybill and paid its freight
            Trip.live("waybills", "transport_id", w.get("transport_id")).put("transport_status", "5");
        }
        MainActivity main = Trip.start("13930001802", "1");
        ((TabLayout) main.findViewById(R.id.home_tabLayout)).getTabAt(1).select();
        OrderDetailActivity detail = detail(main, w.get("transport_no"));
        tap(detail.getWindow().getDecorView(), "评价");
        OrderCommentActivity comment = follow(detail);
        View screen = comment.getWindow().getDecorView();
        assertTrue(texts(screen).contains("运单编号：" + w.get("transport_no")));
        tap(screen, "提交");
        // Submitting before a rating is chosen only shows this toast.
        assertEquals("请选择评价", ShadowToast.getTextOfLatestToast());
        tap(screen, "好评");
        ((EditText) screen.findViewById(R.id.et_suggest)).setText("货主爽快");
        tap(screen, "提交");
        waitUntil("the rating", () -> Trip.record("reviews", "object_id", w.get("transport_id")) != null);
        Map<String, Object> r = Trip.record("reviews", "object_id", w.get("transport_id"));
        // These are the review_type and appraise values the server stores after "好评" is chosen;
        // the test pins them exactly.
        assertEquals("1", r.get("review_type"));
        assertEquals("3", r.get("appraise"));
        assertEquals("货主爽快", r.get("content"));
        // The review targets the consignor, the role "2" user who published the goods.
        assertEquals(AppSupport.user("13930001801", "2").s("user_id"), r.get("reviewed_id"));

        detail.finish();
        // After rating, the reopened detail must show no "评价" text anywhere on the screen.
        assertFalse(texts(detail(main, w.get("transport_no")).getWindow().getDecorView()).contains("评价"));
    }
}
