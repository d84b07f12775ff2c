/*
 * Two Robolectric scenarios check that the unloading-scene report reaches the stored waybill. The
 * first drives it through the trace screen's step helper. The second goes through the upload list
 * screen, where submitting without a photo is refused with a toast, and a picked photo is then
 * accepted. Each test seeds its own waybill for a fresh pair of phone numbers and advances it with
 * receipts. The shared after-hook calls Trip.nowhere once each test ends.
 */
package com.torvomex.driver.transport;

import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.transport.Trip.record;
import static com.torvomex.driver.transport.Trip.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.torvomex.driver.AppSupport;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.goods.PickUpGoodsActivity;
import com.torvomex.driver.view.order.UploadListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** D05: at the unloading place the driver reports the scene photo (ALCT unload and its image, then the server). */
@RunWith(RobolectricTestRunner.class)
public class D05UnloadingSceneTest {

    @After
    public void noPosition() {
        Trip.nowhere();
    }

    @Test
    public void uiScenePhotoIsReported() {
        Map<String, Object> w = Trip.waybill("13930000501", "13930000502");
        Trip.receipts("13930000502", w, 2);
        // The last argument is the state handed to the step helper. The stored transport_status
        // asserted below still reads 2, one behind it.
        PickUpGoodsActivity upload = Trip.uiStep(Trip.trace("13930000502", "运输中"), "上传卸货现场信息", w.get("transport_id"), "3");
        assertTrue(texts(upload.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("卸货现场照片", "上传卸货现场照片")));
        Map<String, Object> stored = record("waybills", "transport_id", w.get("transport_id"));
        // This route stores a relative path beginning with files/, while the upload-list route in
        // the next test stores one containing /cos/, so the two routes can be told apart by the
        // stored path.
        assertTrue(String.valueOf(stored.get("unload_scene")).startsWith("files/"));
        assertEquals("2", stored.get("transport_status"));
        assertEquals("已到达卸货地", AppSupport.last("messages").get("title"));
    }

    @Test
    public void viewScenePhotoIsRequiredThenReported() {
        Map<String, Object> w = Trip.waybill("13930000503", "13930000504");
        Trip.receipts("13930000504", w, 2);
        UploadListActivity upload = Trip.upload("13930000504", w.get("transport_no"));
        View screen = upload.getWindow().getDecorView();
        // The screen fills in the waybill later, so its labels are polled instead of read at once.
        waitUntil("the waybill", () -> texts(screen).contains("卸货车头侧身照(车牌号清晰)"));
        assertTrue(texts(screen).contains("上传卸货车头侧身照"));
        // Nothing has been picked yet, so this submit must be answered by a toast naming the
        // missing photo.
        tap(screen, "提交");
        assertEquals("请上传卸货车头侧身照", ShadowToast.getTextOfLatestToast());
        tap(screen.findViewById(R.id.llBillChildClick));
        assertTrue(Trip.shows("卸货车头侧身示例图"));
        Trip.pickPhotoFor(upload);
        waitUntil("the uploaded photo", () -> screen.findViewById(R.id.ivBillClose).isShown());
        tap(screen, "提交");
        // vehicle_status changes only after the submit finishes, so it is polled before the stored
        // path is read.
        waitUntil("the receipt", () -> "3".equals(record("waybills", "transport_id", w.get("transport_id")).get("vehicle_status")));
        assertTrue(String.valueOf(record("waybills", "transport_id", w.get("transport_id")).get("unload_scene")).contains("/cos/"));
    }
}
