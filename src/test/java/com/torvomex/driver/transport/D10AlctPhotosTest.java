/*
 * Two scenarios cover the ALCT detail page. The first reports the unload to ALCT through
 * ALCTMapApi and opens the page from the order detail screen. It waits for the unloaded state and
 * uploads an unload photo picked from the album. The second opens the page directly for a fixed
 * number and checks that both add buttons are hidden in the confirmed state. It then reports a pod
 * and reopens the same intent to find both upload options shown.
 */
package com.torvomex.driver.transport;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.transport.Trip.tap;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.torvomex.driver.AppSupport;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.order.AlctDetailActivity;
import com.torvomex.driver.ui.order.OrderDetailActivity;
import com.torvomex.driver.utils.ALCTMapApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Map;

/** D10: the ALCT page of a waybill shows its ALCT state and takes unload photos for ALCT. */
@RunWith(RobolectricTestRunner.class)
public class D10AlctPhotosTest {

    @After
    public void noPosition() {
        Trip.nowhere();
    }

    @Test
    public void anUnloadPhotoGoesToAlct() {
        Map<String, Object> w = Trip.waybill("13930002031", "13930002032");
        Trip.receipts("13930002032", w, 3);
        // the unloading was reported to ALCT too, as the upload screen does
        ALCTMapApi.unload(String.valueOf(w.get("transport_no")), null, null);
        OrderDetailActivity detail = Trip.detail("13930002032", "运输中");
        tap(detail.getWindow().getDecorView(), "ALCT详情");
        AlctDetailActivity alct = follow(detail);
        View screen = alct.getWindow().getDecorView();
        // The page loads its state after opening, so the label is polled.
        waitUntil("the ALCT state", () -> texts(screen).contains("已卸货"));
        tap(screen, "上传卸货照片");
        tap(Trip.dialog(), "我的相册");
        Trip.pickPhoto(alct);
        waitUntil("the upload", () -> Trip.shows("上传成功"));
    }

    @Test
    public void addButtonsFollowTheAlctState() {
        AppSupport.server();
        // This intent is reused below, so the second page asks about the same number.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AlctDetailActivity.class).putExtra("no", "YD2002033");
        View confirmed = AppSupport.open(open).getWindow().getDecorView();
        waitUntil("the ALCT state", () -> texts(confirmed).contains("已确认"));
        // The test fails if either button shows: in the confirmed state both must be hidden.
        assertFalse(confirmed.findViewById(R.id.tv_add_unload).isShown() || confirmed.findViewById(R.id.tv_add_pod).isShown());

        // Reporting a pod for the same number changes the state the reopened page reads.
        ALCTMapApi.pod("YD2002033", null, null);
        View pod = AppSupport.open(open).getWindow().getDecorView();
        waitUntil("the ALCT state", () -> texts(pod).containsAll(Arrays.asList("已回单", "上传卸货照片", "上传回单照片")));
    }
}
