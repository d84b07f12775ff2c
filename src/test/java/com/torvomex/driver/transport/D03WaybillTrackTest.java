/*
 * Tests of the waybill track screen, opened through Trip.trace with the status it is expected to
 * show. Two receipts put a waybill in transit, so its track lists two reported places, the map
 * carries one overlay, and the next-step button starts the unloading upload with its extras. Four
 * receipts put it under review, and the button dials the consignor, whose phone is the first one
 * given to Trip.waybill.
 */
package com.torvomex.driver.transport;

import static com.torvomex.driver.AppSupport.nextStarted;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.transport.Trip.row;
import static com.torvomex.driver.transport.Trip.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.goods.PickUpGoodsActivity;
import com.torvomex.driver.ui.order.WayBillTraceActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** D03: a waybill's track on the map, with the button of its next step. */
@RunWith(RobolectricTestRunner.class)
public class D03WaybillTrackTest {

    /**
     * Trip.nowhere runs after each test, the failing ones included, so no position carries over
     * into the next test.
     */
    @After
    public void noPosition() {
        Trip.nowhere();
    }

    @Test
    public void trackListsTheReportedPointsAndTheNextStepOpensTheUpload() {
        Map<String, Object> w = Trip.waybill("13930000301", "13930000302");
        Trip.receipts("13930000302", w, 2);
        WayBillTraceActivity trace = Trip.trace("13930000302", "运输中");
        View screen = trace.getWindow().getDecorView();
        RecyclerView points = Trip.list(screen, R.id.easyrecycleview);
        waitUntil("the track", () -> row(points, "河北省唐山市路南区建设路") != null);
        assertNotNull(row(points, "河南省郑州市金水区花园路"));
        // Exactly one overlay must be on the map once the track has loaded.
        assertEquals(1, ((MapView) screen.findViewById(R.id.mapview)).getMap().getOverlays().size());

        tap(screen, "上传卸货现场信息");
        Intent upload = nextStarted(trace);
        assertEquals(PickUpGoodsActivity.class.getName(), upload.getComponent().getClassName());
        // Type "2" selects the unloading upload. The remaining extras are flags passed through
        // unchanged and must match exactly as text.
        assertEquals("2", upload.getStringExtra("type"));
        assertEquals(w.get("transport_id"), upload.getStringExtra("id"));
        assertEquals(w.get("transport_no"), upload.getStringExtra("no"));
        assertEquals("1", upload.getStringExtra("invoice"));
        assertEquals("1", upload.getStringExtra("is_image"));
        assertEquals("60", upload.getStringExtra("alct_status_check"));
        assertEquals("1", upload.getStringExtra("switch_wlhy"));
    }

    @Test
    public void anUnloadedWaybillsButtonCallsTheConsignor() {
        Map<String, Object> w = Trip.waybill("13930000303", "13930000304");
        Trip.receipts("13930000304", w, 4);
        WayBillTraceActivity trace = Trip.trace("13930000304", "待审核");
        View screen = trace.getWindow().getDecorView();
        // The button's text depends on the loaded status, so it is waited for before the tap.
        waitUntil("the step", () -> texts(screen).contains("催催货主"));
        tap(screen, "催催货主");
        Intent call = nextStarted(trace);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The number dialed is the consignor's phone, the first argument given to Trip.waybill
        // above.
        assertEquals("tel:13930000303", call.getDataString());
    }
}
