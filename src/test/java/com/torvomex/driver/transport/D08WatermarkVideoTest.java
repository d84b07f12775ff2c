/*
 * Two scenarios cover the watermark video. The first paces a fake microphone at real time and
 * records once too briefly, which gets a toast. It then lets the main looper run 15 s so recording
 * ends by itself and the preview screen starts with the file path. The file must be non-empty,
 * with a .nomedia marker beside it. Next the preview gets known media info and a surface so the
 * player reaches playing, and submitting closes it and shows the video on the upload list. The
 * second scenario opens the preview on a path the test never creates and expects an error dialog
 * whose confirm closes the screen.
 */
package com.torvomex.driver.transport;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.nextStarted;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.transport.Trip.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.View;

import com.torvomex.driver.AppSupport;
import com.torvomex.driver.R;
import com.torvomex.driver.view.order.UploadListActivity;
import com.torvomex.driver.view.order.WaterVideoActivity;
import com.torvomex.driver.view.order.WaterVideoPreviewActivity;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.Map;

/** D08: the loading video is recorded (too short first, then to the 15 s limit), previewed and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class D08WatermarkVideoTest {

    @After
    public void noPosition() {
        Trip.nowhere();
    }

    @Test
    public void recordedVideoIsPreviewedAndUploaded() throws Exception {
        // the microphone gives its sound as time passes (44.1 kHz, stereo, 16 bit)
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    // Each read sleeps size/176400 s, and 176400 bytes a second is 44100 × 2
                    // channels × 2 bytes. For example, a 3528-byte read waits 20 ms.
                    Thread.sleep(size * 1000L / 176400);
                } catch (InterruptedException e) {
                    // When interrupted, the read reports zero bytes.
                    return 0;
                }
                // Reports the whole requested size as read; the bytes in the array are left as
                // they came.
                return size;
            }
        });
        Map<String, Object> w = Trip.waybill("13930002011", "13930002012");
        UploadListActivity upload = Trip.upload("13930002012", w.get("transport_no"));
        View screen = upload.getWindow().getDecorView();
        waitUntil("the waybill", () -> texts(screen).contains("运单编号：" + w.get("transport_no")));
        tap(screen.findViewById(R.id.llLoadVideoChild));
        tap(Trip.dialog(), "录像");
        WaterVideoActivity camera = follow(upload);
        View record = camera.findViewById(R.id.iv_record);
        tap(record);
        Thread.sleep(600); // the screen ignores taps closer than half a second
        // This second tap stops the recording after about 0.6 s, and the screen rejects that as
        // too short.
        tap(record);
        assertEquals("视频过短", ShadowToast.getTextOfLatestToast());
        // Advancing the main looper by 15 s reaches the recording limit, after which the screen
        // starts the preview with no further tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        Intent preview = nextStarted(camera);
        String video = preview.getStringExtra("path");
        assertTrue(new File(video).length() > 0);
        // A .nomedia file in the video's folder keeps Android's media scanner from indexing that
        // folder.
        assertTrue(new File(new File(video).getParent(), ".nomedia").exists());

        // the phone's player knows the file; the display gives the player its surface
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(15000, 0));
        WaterVideoPreviewActivity player = open(preview);
        JCVideoPlayerStandard jc = player.findViewById(R.id.jcvideo);
        // The player must first reach the preparing state, and only then is a surface handed over.
        waitUntil("the player", () -> jc.currentState == JCVideoPlayerStandard.CURRENT_STATE_PREPARING);
        // Hands the player manager a 320×240 surface, which lets it move on to playing.
        JCMediaManager.instance().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 240);
        waitUntil("the playing", () -> jc.currentState == JCVideoPlayerStandard.CURRENT_STATE_PLAYING);
        tap(player.findViewById(R.id.ivSubmit));
        assertTrue(player.isFinishing());
        waitUntil("the uploaded video", () -> screen.findViewById(R.id.ivVideoPlay).isShown());
    }

    @Test
    public void aVideoThatDoesNotPlayIsToBeRecordedAgain() {
        AppSupport.server();
        // The path names a file this test never creates, so the preview has nothing it can play.
        WaterVideoPreviewActivity player = open(new Intent(RuntimeEnvironment.getApplication(), WaterVideoPreviewActivity.class)
                .putExtra("path", "/sdcard/mfwl/none.mp4").putExtra("pageType", "orderInfo"));
        tap(player.findViewById(R.id.ivSubmit));
        assertTrue(Trip.shows("视频出现错误请重新拍摄"));
        tap(Trip.dialog(), "确定");
        assertTrue(player.isFinishing());
    }
}
