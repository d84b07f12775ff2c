/*
 * Two scenarios cover trimming. The first makes a 23.5 s video that the shadowed media framework
 * recognises and picks it for the loading step. It then checks that the upload screen sends the
 * file's path to the trim screen and that the trim window spans exactly 15 s. Finishing must
 * return a non-empty trimmed file, which the upload screen then uploads. The second opens the trim
 * screen on a path with no file, then on an empty file, and expects a different error toast each
 * time, while the finish button stays enabled and the screen stays open. The helper registers the
 * same length with both the metadata retriever and the extractor.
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

import android.app.Activity;
import android.content.Intent;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;

import com.torvomex.driver.AppSupport;
import com.torvomex.driver.R;
import com.torvomex.driver.clip.ClipVideoActivity;
import com.torvomex.driver.ui.goods.PickUpGoodsActivity;
import com.torvomex.driver.ui.order.WayBillTraceActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

/** D09: a video over 15 s picked for the loading step is trimmed, and the trimmed file is uploaded. */
@RunWith(RobolectricTestRunner.class)
public class D09ClipVideoTest {

    @After
    public void noPosition() {
        Trip.nowhere();
    }

    @Test
    public void aLongVideoIsTrimmedThenUploaded() throws Exception {
        Trip.waybill("13930002021", "13930002022");
        WayBillTraceActivity trace = Trip.trace("13930002022", "待装货");
        waitUntil("the next step", () -> texts(trace.getWindow().getDecorView()).contains("上传提货磅单"));
        tap(trace.getWindow().getDecorView(), "上传提货磅单");
        PickUpGoodsActivity upload = follow(trace);
        View screen = upload.getWindow().getDecorView();
        // 23500 ms is over the 15 s limit, so picking this video has to lead to the trim screen.
        File video = video(upload, 23500);

        tap(screen.findViewById(R.id.pickup_camera_rl_video));
        tap(Trip.dialog(), "选择视频");
        // The picker reply carries a file Uri, but the trim intent below is checked for the plain
        // file-system path.
        Trip.answer(upload, Intent.ACTION_GET_CONTENT, new Intent().setData(Uri.fromFile(video)));
        Intent trim = nextStarted(upload);
        assertEquals(video.getPath(), trim.getStringExtra("path"));
        ClipVideoActivity clip = open(trim);
        View cs = clip.getWindow().getDecorView();
        // For a 23500 ms clip the window spans exactly 15000 ms, the limit rather than the full
        // length.
        assertEquals(15000, clip.am_video_seekbar.getEndTime() - clip.am_video_seekbar.getStartTime());
        tap(cs, "完成");
        waitUntil("the trimmed video", clip::isFinishing);
        Intent trimmed = shadowOf(clip).getResultIntent();
        assertTrue(new File(trimmed.getStringExtra("path")).length() > 0);
        // The result is delivered under the trim intent, so the upload screen pairs it with the
        // request it made.
        shadowOf(upload).receiveResult(trim, Activity.RESULT_OK, trimmed);
        waitUntil("the uploaded video", () -> screen.findViewById(R.id.videoview).isShown());
    }

    @Test
    public void aFailedTrimIsToldAndTheScreenStays() throws Exception {
        AppSupport.server();
        // Only a path is built here, and the file stays absent until the second half of the test.
        File missing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.mp4");
        ClipVideoActivity clip = open(new Intent(RuntimeEnvironment.getApplication(), ClipVideoActivity.class)
                .putExtra("path", missing.getPath()));
        View finish = clip.findViewById(R.id.tv_finish);
        tap(finish);
        waitUntil("the error", () -> "视频文件不存在".equals(ShadowToast.getTextOfLatestToast()));
        // After the error the finish button is still enabled, so the trim can be tried again.
        assertTrue(finish.isEnabled());

        // a file the phone can't read as a video
        new FileOutputStream(missing).close();
        tap(finish);
        waitUntil("the error", () -> "裁剪失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(finish.isEnabled() && !clip.isFinishing());
    }

    /** A video of that length in ms (one video track) that the phone's media framework knows. */
    static File video(Activity screen, int ms) throws Exception {
        // The nanoTime suffix gives each call its own file name.
        File f = new File(screen.getCacheDir(), "video" + System.nanoTime() + ".mp4");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // The file is made non-empty here, and the registrations below tell the shadows what
            // it holds.
            out.write(new byte[4096]);
        }
        // The retriever reports duration as milliseconds in a string, for example "23500".
        ShadowMediaMetadataRetriever.addMetadata(f.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 320, 240);
        // KEY_DURATION is in microseconds, so 23500 ms becomes 23,500,000.
        format.setLong(MediaFormat.KEY_DURATION, ms * 1000L);
        // The track's single sample is another 4096 zero bytes, keyed by the same path as the
        // metadata.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(f.getPath()), format, new byte[4096]);
        return f;
    }
}
