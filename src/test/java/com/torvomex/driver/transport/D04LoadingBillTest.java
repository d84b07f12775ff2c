/*
 * Tests of reporting the loading bill from both homes. In the ui flow, the track's next step opens
 * the pickup screen. Submitting there without a photo is refused, and a non-video file is rejected
 * as the video. After a photo is picked, the stored waybill reaches vehicle and transport status
 * 2, and the track moves on to the unloading step. The view flow checks the refusals in order:
 * amount, unloading time, then bill. It then checks that the amount, the picked time and the
 * bill's URL are stored.
 */
package com.torvomex.driver.transport;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.transport.Trip.record;
import static com.torvomex.driver.transport.Trip.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.torvomex.driver.R;
import com.torvomex.driver.ui.goods.PickUpGoodsActivity;
import com.torvomex.driver.ui.order.WayBillTraceActivity;
import com.torvomex.driver.view.order.UploadListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** D04: the loading pound bill (and scene video) goes to ALCT, the national platform and the server. */
@RunWith(RobolectricTestRunner.class)
public class D04LoadingBillTest {

    @After
    public void noPosition() {
        // The test's position is cleared after each test, even a failing one.
        Trip.nowhere();
    }

    @Test
    public void uiLoadingBillIsReportedAndTheWaybillIsUnderWay() {
        Map<String, Object> w = Trip.waybill("13930000401", "13930000402");
        WayBillTraceActivity trace = Trip.trace("13930000402", "待装货");
        waitUntil("the next step", () -> texts(trace.getWindow().getDecorView()).contains("上传提货磅单"));
        tap(trace.getWindow().getDecorView(), "上传提货磅单");
        PickUpGoodsActivity upload = follow(trace);
        View screen = upload.getWindow().getDecorView();
        assertTrue(texts(screen).containsAll(java.util.Arrays.asList("提货", "上传提货磅单", "上传提货现场视频")));

        tap(screen, "确认提交");
        // The refusal toast is read without waiting, so the check happens during the tap, before
        // anything is sent.
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());

        tap(screen.findViewById(R.id.pickup_camera_rl_video));
        tap(Trip.dialog(), "选择视频");
        // The "video" answered to the content request is a photo file, so the screen must reject
        // it.
        Trip.answer(upload, Intent.ACTION_GET_CONTENT, new Intent().setData(Uri.fromFile(Trip.photo(upload))));
        assertEquals("该视频不可上传，请重新选择", ShadowToast.getTextOfLatestToast());

        tap(screen.findViewById(R.id.pickup_camera_rl));
        tap(Trip.dialog(), "我的相册");
        Trip.pickPhoto(upload);
        waitUntil("the uploaded bill", () -> !texts(screen.findViewById(R.id.pickup_currenttime)).isEmpty());
        tap(screen, "确认提交");
        // vehicle_status is polled in the stored record because the submission goes through the
        // server asynchronously. transport_status is then read from the same stored record.
        waitUntil("the receipt", () -> "2".equals(record("waybills", "transport_id", w.get("transport_id")).get("vehicle_status")));
        Map<String, Object> stored = record("waybills", "transport_id", w.get("transport_id"));
        assertEquals("2", stored.get("transport_status"));
        // The ui flow stores a relative "files/" path. The view flow below stores a URL under
        // api.url plus "cos/".
        assertTrue(String.valueOf(stored.get("pickup_pound_list")).startsWith("files/"));
        waitUntil("the success", () -> Trip.shows("提交成功"));
        waitUntil("the track's next step", () -> texts(trace.getWindow().getDecorView()).contains("上传卸货现场信息"));
    }

    @Test
    public void viewLoadingBillChecksItsFieldsThenIsReported() {
        Map<String, Object> w = Trip.waybill("13930000403", "13930000404");
        UploadListActivity upload = Trip.upload("13930000404", w.get("transport_no"));
        View screen = upload.getWindow().getDecorView();
        waitUntil("the waybill", () -> texts(screen).contains("运单编号：" + w.get("transport_no")));
        assertTrue(texts(screen).containsAll(java.util.Arrays.asList("上传装货磅单", "装货数量", "预计卸货时间", "装货磅单")));
        tap(screen, "提交");
        // Each refusal is read straight after its tap. This fixes the order of the checks: amount,
        // then time, then bill.
        assertEquals("请输入装货数量", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.etWeight)).setText("31.5");
        tap(screen, "提交");
        assertEquals("请选择预计卸货时间", ShadowToast.getTextOfLatestToast());
        tap(screen.findViewById(R.id.llUnloadDateClick));
        // Picking 2030, 6, 3, 18, 30 must be stored as "2030-06-03 18:30", with the month and day
        // padded to two digits.
        Trip.pickTime(2030, 6, 3, 18, 30);
        tap(screen, "提交");
        assertEquals("请上传装货磅单", ShadowToast.getTextOfLatestToast());

        tap(screen.findViewById(R.id.llBillChildClick));
        Trip.pickPhotoFor(upload);
        waitUntil("the uploaded bill", () -> screen.findViewById(R.id.ivBillClose).isShown());
        tap(screen, "提交");
        waitUntil("the receipt", () -> "2".equals(record("waybills", "transport_id", w.get("transport_id")).get("vehicle_status")));
        Map<String, Object> stored = record("waybills", "transport_id", w.get("transport_id"));
        assertEquals("31.5", stored.get("chu_number"));
        assertEquals("2030-06-03 18:30", stored.get("estimate_time"));
        assertTrue(String.valueOf(stored.get("pickup_pound_list")).startsWith(System.getProperty("api.url") + "cos/"));
        // 13930000403 is the consignor's phone given to Trip.waybill, and it must appear in the
        // home's tip.
        waitUntil("the home's loading tip with the consignor's phone", () -> Trip.shows("13930000403"));
    }
}
