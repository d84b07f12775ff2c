package com.torvomex.driver.transport;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.transport.Trip.record;
import static com.torvomex.driver.transport.Trip.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torvomex.driver.R;
import com.torvomex.driver.ui.goods.PickUpGoodsActivity;
import com.torvomex.driver.ui.order.WayBillTraceActivity;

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
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());

        tap(screen.findViewById(R.id.pickup_camera_rl_video));
        tap(Trip.dialog(), "选择视频");
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(Trip.photo(upload))));
        assertEquals("该视频不可上传，请重新选择", ShadowToast.getTextOfLatestToast());

        tap(screen.findViewById(R.id.pickup_camera_rl));
        tap(Trip.dialog(), "我的相册");
        Trip.pickPhoto(upload);
        waitUntil("the uploaded bill", () -> !texts(screen.findViewById(R.id.pickup_currenttime)).isEmpty());
        tap(screen, "确认提交");
        waitUntil("the receipt", () -> "2".equals(record("waybills", "transport_id", w.get("transport_id")).get("vehicle_status")));
        Map<String, Object> stored = record("waybills", "transport_id", w.get("transport_id"));
        assertEquals("2", stored.get("transport_status"));
        assertTrue(String.valueOf(stored.get("pickup_pound_list")).startsWith("files/"));
        waitUntil("the success", () -> Trip.shows("提交成功"));
        waitUntil("the track's next step", () -> texts(trace.getWindow().getDecorView()).contains("上传卸货现场信息"));
    }
}
