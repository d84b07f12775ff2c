/*
 * Files a complaint that is not about a waybill and checks how the server stores it. The test
 * reaches the complaint screen through D14's complaints helper and opens the other-complaint
 * entry. It checks that an empty form is refused, then submits text. The record has no waybill
 * key, so it is found by its content; it must carry the driver's user id and empty transport_id
 * and target_id.
 */
package com.torvomex.driver.transport;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.transport.Trip.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.torvomex.driver.AppSupport;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.order.OtherReportActivity;
import com.torvomex.driver.ui.order.ReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** D15: a complaint about something other than a waybill, filed from the complaint screen. */
@RunWith(RobolectricTestRunner.class)
public class D15OtherComplaintTest {

    @Test
    public void otherComplaintIsStoredForThePlatform() {
        Map<String, Object> w = Trip.waybill("13930001501", "13930001502");
        ReportActivity report = D14WaybillComplaintTest.complaints("13930001501", "13930001502", w);
        // This tap looks for the view that reads the text, then climbs to the nearest ancestor
        // with a click listener and taps that.
        tap(report.getWindow().getDecorView(), "其他投诉");
        OtherReportActivity other = follow(report);
        View screen = other.getWindow().getDecorView();
        tap(screen.findViewById(R.id.fb_submit));
        assertEquals("请输入投诉内容", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_content)).setText("客服电话打不通");
        tap(screen.findViewById(R.id.fb_submit));
        // With transport_id empty, the content is the only key that singles this complaint out.
        waitUntil("the complaint", () -> Trip.record("complaints", "content", "客服电话打不通") != null);
        Map<String, Object> c = Trip.record("complaints", "content", "客服电话打不通");
        assertEquals(AppSupport.user("13930001502", "1").s("user_id"), c.get("user_id"));
        // The empty fields are stored as "" and not null, so assertEquals against "" is exact.
        assertEquals("", c.get("transport_id"));
        assertEquals("", c.get("target_id"));
        waitUntil("the answer", () -> Trip.shows("操作成功"));
    }
}
