/*
 * One scenario follows a bill photo from the upload list through the watermark camera and back.
 * Choosing to shoot starts the camera with an intent kept as shoot, and the camera's watermark
 * lines carry the step name, an address and coordinates. A shot succeeds only once the preview has
 * a surface. Confirming finishes the camera with a result that holds the local image path. That
 * result is fed back to the upload screen under the same intent, which then uploads the file.
 */
package com.torvomex.driver.transport;

import static com.torvomex.driver.AppSupport.nextStarted;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.transport.Trip.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.View;

import com.torvomex.driver.R;
import com.torvomex.driver.view.order.UploadListActivity;
import com.torvomex.driver.view.order.WaterCamreaActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

/** D07: the bill is shot with the watermark camera (step, plate, place, position, time) and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class D07WatermarkPhotoTest {

    @After
    public void noPosition() {
        Trip.nowhere();
    }

    @Test
    public void theWatermarkedShotBecomesTheBill() throws Exception {
        Map<String, Object> w = Trip.waybill("13930002001", "13930002002");
        UploadListActivity upload = Trip.upload("13930002002", w.get("transport_no"));
        View screen = upload.getWindow().getDecorView();
        waitUntil("the waybill", () -> texts(screen).contains("运单编号：" + w.get("transport_no")));
        tap(screen.findViewById(R.id.llBillChildClick));
        tap(Trip.dialog(), "拍照");
        // The same intent is handed back later with the result, so the upload screen can match the
        // reply to its own request.
        Intent shoot = nextStarted(upload);
        WaterCamreaActivity camera = open(shoot);
        View cam = camera.getWindow().getDecorView();
        // The coordinates are shown with six decimals, followed by N and E.
        assertTrue(texts(cam).containsAll(Arrays.asList("装货磅单", "河南省郑州市金水区花园路", "34.746600°N,113.625300°E")));

        // no frame yet: the screen stays ready to shoot
        tap(cam, "拍照");
        // Without a surface the tap captures nothing, so the confirm button stays hidden.
        assertFalse(cam.findViewById(R.id.awcBtnSure).isShown());
        // the display gives the preview its surface (an empty frame here)
        ReflectionHelpers.setField(cam.findViewById(R.id.awcCameraTextureView), "mSurface", new SurfaceTexture(0));
        Thread.sleep(600); // the screen ignores taps closer than half a second
        tap(cam, "拍照");
        // With a surface, the tap captures a frame and shows the captured still.
        assertTrue(cam.findViewById(R.id.awcIvPicture).isShown());
        Thread.sleep(600);
        tap(cam, "确定");
        assertTrue(camera.isFinishing());
        Intent shot = shadowOf(camera).getResultIntent();
        // A non-empty file shows that the still was written to disk before the result was set.
        assertTrue(new File(shot.getStringExtra("imageLocalPath")).length() > 0);
        // Delivering the result under the starting intent acts as the camera's reply. The bill
        // then uploads, and its close icon appears.
        shadowOf(upload).receiveResult(shoot, Activity.RESULT_OK, shot);
        waitUntil("the uploaded bill", () -> screen.findViewById(R.id.ivBillClose).isShown());
    }
}
