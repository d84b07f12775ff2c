/*
 * Two scenarios cover the unloading pound bill. The UI route runs the scene step and then the bill
 * step on one trace screen, in that order, and checks the stored status, the stored bill path and
 * the trace's final prompt. The upload-list route walks the form's checks in a fixed order:
 * quantity, then bill photo, then driver photo. Each missing field gets its own toast. That route
 * never completes a submit, so the stored vehicle_status is left as the receipts set it.
 */
package com.torvomex.driver.transport;

import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.transport.Trip.record;
import static com.torvomex.driver.transport.Trip.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.torvomex.driver.R;
import com.torvomex.driver.ui.order.WayBillTraceActivity;
import com.torvomex.driver.view.order.UploadListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** D06: the unloading pound bill (ALCT sign, receipt and its image, national platform stop, then the server). */
@RunWith(RobolectricTestRunner.class)
public class D06UnloadingBillTest {

    @After
    public void noPosition() {
        Trip.nowhere();
    }

    @Test
    public void uiUnloadingBillAfterTheScenePhotoUnloadsTheWaybill() {
        Map<String, Object> w = Trip.waybill("13930000601", "13930000602");
        Trip.receipts("13930000602", w, 2);
        WayBillTraceActivity trace = Trip.trace("13930000602", "运输中");
        // The scene step must come before the bill step. The bill step is handed state 4, one past
        // this one.
        Trip.uiStep(trace, "上传卸货现场信息", w.get("transport_id"), "3");
        Trip.uiStep(trace, "上传卸货磅单", w.get("transport_id"), "4");
        Map<String, Object> stored = record("waybills", "transport_id", w.get("transport_id"));
        // After both steps transport_status reads 3, again one behind the last state passed to the
        // step helper.
        assertEquals("3", stored.get("transport_status"));
        assertTrue(String.valueOf(stored.get("unload_pound_list")).startsWith("files/"));
        waitUntil("the track's last step", () -> texts(trace.getWindow().getDecorView()).contains("催催货主"));
    }

    @Test
    public void viewUnloadingBillNeedsQuantityBillAndDriverPhoto() {
        Map<String, Object> w = Trip.waybill("13930000603", "13930000604");
        // This test uses three receipts, one more than the UI test, and the list screen below then
        // offers the pound bill form.
        Trip.receipts("13930000604", w, 3);
        UploadListActivity upload = Trip.upload("13930000604", w.get("transport_no"));
        View screen = upload.getWindow().getDecorView();
        waitUntil("the waybill", () -> texts(screen).contains("上传卸货磅单"));
        assertTrue(texts(screen).containsAll(java.util.Arrays.asList("卸货数量", "卸货单据", "司机车头照")));
        tap(screen, "提交");
        assertEquals("请输入卸货数量", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.etWeight)).setText("31.8");
        tap(screen, "提交");
        assertEquals("请上传卸货磅单", ShadowToast.getTextOfLatestToast());
        tap(screen.findViewById(R.id.llBillChildClick));
        assertTrue(Trip.shows("卸货磅单示例图"));
        Trip.pickPhotoFor(upload);
        waitUntil("the uploaded bill", () -> screen.findViewById(R.id.ivBillClose).isShown());
        tap(screen, "提交");
        // With quantity and bill in place, the driver photo is the only field still missing.
        assertEquals("请上传司机车头照", ShadowToast.getTextOfLatestToast());
        tap(screen.findViewById(R.id.llWaterPicChildClick));
        assertTrue(Trip.shows("司机车头照示例图"));
        // No submit got through, and vehicle_status still reads 3.
        assertEquals("3", record("waybills", "transport_id", w.get("transport_id")).get("vehicle_status"));
    }
}
