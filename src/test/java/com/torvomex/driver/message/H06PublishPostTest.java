/*
 * Publishes a forum post through the publish screen reached from the forum's add button, filling
 * in a tag, a hidden place and a picked image. Location values in SPUtils are set before the
 * screen opens, because it reads them on start. Each picker screen (tags, places, gallery) is
 * started from the publish screen, and its result is handed back by hand with returnResult or
 * receiveResult before the publish screen is checked. The first test ends by reading the stored
 * row from the server's posts table. The second test sets no location values and expects the place
 * picker to be refused.
 */
package com.torvomex.driver.message;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.message.MessageSupport.click;
import static com.torvomex.driver.message.MessageSupport.dialog;
import static com.torvomex.driver.message.MessageSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;
import android.webkit.WebView;

import com.torvomex.driver.R;
import com.torvomex.driver.ui.message.communite.CommunicateActivity;
import com.torvomex.driver.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/** H06: publish a post with text, an image, a tag and (hidden) place, from the forum's publish button. */
@RunWith(RobolectricTestRunner.class)
public class H06PublishPostTest {
    /**
     * A Base64 image that is written to a cache file and returned as the gallery pick; its content
     * is never inspected.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    private static Activity publishScreen(String phone) {
        signIn(phone, "1");
        Context app = RuntimeEnvironment.getApplication();
        // Grants camera and storage up front so that the image picking in the test reaches the
        // gallery without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        CommunicateActivity forum = open(new Intent(app, CommunicateActivity.class));
        click(forum, R.id.rl_add);
        // follow returns the screen started from the forum, here the publish screen.
        return follow(forum);
    }

    /** Hands the result the picked screen set back to the screen that asked for it. */
    private static void returnResult(Activity from, Activity to) {
        // Passes the picker's own starting intent, so the result is matched to the request the
        // asking screen made.
        shadowOf(from).receiveResult(to.getIntent(), shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
    }

    @Test
    public void publishesTextImageTagAndHiddenPlace() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        // the last location fix as the home screen stores it
        SPUtils.put(app, "location", "湖南省长沙市岳麓区");
        SPUtils.put(app, "currentlatitude", "28.17");
        SPUtils.put(app, "currentlongitude", "112.93");
        Activity pub = publishScreen("13970000051");
        assertEquals("湖南省长沙市岳麓区", ((TextView) pub.findViewById(R.id.tv_location)).getText().toString());

        // The checks come in a fixed order: with the agreement unticked the first dialog appears;
        // once it is ticked, the empty content triggers the second dialog.
        click(pub, R.id.rl_pub);
        assertTrue(texts(dialog()).contains("请同意协议"));
        click(pub, R.id.ll_protocol_click);
        click(pub, R.id.rl_pub);
        assertTrue(texts(dialog()).contains("请完善发布内容"));

        click(pub, R.id.tv_protocol);
        Activity agreement = follow(pub);
        WebView web = agreement.findViewById(R.id.webview);
        // String.valueOf turns a not-yet-loaded null URL into text, so the poll can call endsWith
        // without failing.
        waitUntil("the agreement page", () -> String.valueOf(shadowOf(web).getLastLoadedUrl()).endsWith("pages/pub_agreement.html"));

        click(pub, R.id.tv_addTag);
        Activity tags = follow(pub);
        waitUntil("the tags", () -> texts(tags.getWindow().getDecorView()).contains("找货"));
        tap(tags.getWindow().getDecorView(), "找货");
        click(tags, R.id.tv_confirm);
        // The tag only shows on the publish screen after the tag screen's result is handed back.
        returnResult(pub, tags);
        assertEquals("找货", ((TextView) pub.findViewById(R.id.tv_addTag)).getText().toString());

        // the geocoder stand-in finds no places: the list stays empty, hiding the place is offered
        click(pub, R.id.ll_location);
        Activity places = follow(pub);
        click(places, R.id.tv_hide_position);
        returnResult(pub, places);
        assertEquals("我在哪？", ((TextView) pub.findViewById(R.id.tv_location)).getText().toString());

        click(pub, R.id.iv_default);
        Activity gallery = follow(pub);
        File photo = new File(app.getCacheDir(), "truck.png");
        Files.write(photo.toPath(), Base64.getDecoder().decode(PNG));
        // The gallery screen itself starts a picker; answering that request with the file's URI
        // stands for the user choosing it.
        shadowOf(gallery).receiveResult(shadowOf(gallery).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // The default add-image view stops being visible once the picked image is in place.
        waitUntil("the picked image", () -> pub.findViewById(R.id.iv_default).getVisibility() != android.view.View.VISIBLE);

        ((EditText) pub.findViewById(R.id.et_content)).setText("长沙到广州回程车");
        click(pub, R.id.rl_pub);
        // Publishing goes to the server asynchronously, so the store is polled for a row with this
        // description before it is read.
        waitUntil("the post", () -> server().store().table("posts").stream().anyMatch(p -> "长沙到广州回程车".equals(p.get("description"))));
        Map<String, Object> post = server().store().table("posts").stream()
                .filter(p -> "长沙到广州回程车".equals(p.get("description"))).findFirst().get();
        assertEquals("找货", post.get("tags"));
        assertEquals("", post.get("address"));
        // One picked image gives a list of one stored image.
        assertEquals(1, ((List<?>) post.get("images")).size());
    }

    @Test
    public void placeNeedsALocationFix() {
        Activity pub = publishScreen("13970000052");
        click(pub, R.id.ll_location);
        // With no location values in SPUtils, opening the place picker stops at this toast and
        // starts no screen.
        assertEquals("获取位置信息失败", ShadowToast.getTextOfLatestToast());
    }
}
