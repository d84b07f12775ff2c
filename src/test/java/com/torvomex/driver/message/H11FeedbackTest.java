/*
 * Sends feedback two ways and checks the row stored in the server's feedback table for the
 * signed-in user. The first test goes from the main screen's service dialog to the suggestion
 * screen, picks a photo by answering the gallery's picker request with a cached file, waits for
 * the upload, and submits text. The second uses FeedBackActivity, where an empty submit must only
 * raise a toast before the text is sent. feedbackOf returns the user's first feedback row, so each
 * test uses its own user.
 */
package com.torvomex.driver.message;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.signIn;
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

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.home.MainActivity;
import com.torvomex.driver.view.mine.FeedBackActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;
import java.util.Optional;

/** H11: feedback, from the home's service dialog (ui, with a photo) and the view screen. */
@RunWith(RobolectricTestRunner.class)
public class H11FeedbackTest {
    /**
     * A Base64 image that is written to a cache file and returned as the picked photo; only the
     * file's presence matters.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    private static Optional<Map<String, Object>> feedbackOf(Store.User user) {
        // The first feedback row with this user's id, empty until the server stores the
        // submission.
        return server().store().table("feedback").stream().filter(f -> f.get("user_id").equals(user.get("user_id"))).findFirst();
    }

    @Test
    public void feedbackWithAPhotoFromTheServiceDialog() throws IOException {
        Store.User user = signIn("13970000101", "1");
        Context app = RuntimeEnvironment.getApplication();
        // Granted before the suggestion screen opens so that picking a photo reaches the gallery
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = open(new Intent(app, MainActivity.class));
        click(main, R.id.rl_service);
        // The service dialog's option that starts the suggestion screen.
        tap(dialog(), "建议");
        Activity suggestion = follow(main);

        click(suggestion, R.id.suggest_iv);
        Activity gallery = follow(suggestion);
        File photo = new File(app.getCacheDir(), "damage.png");
        Files.write(photo.toPath(), Base64.getDecoder().decode(PNG));
        // The gallery screen starts a picker of its own; answering it with the file's URI stands
        // for choosing the photo.
        shadowOf(gallery).receiveResult(shadowOf(gallery).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // The image list gets its adapter once the picked photo has been handled, which is the
        // sign that it can be submitted.
        waitUntil("the uploaded photo", () -> ((EasyRecyclerView) suggestion.findViewById(R.id.easyrecycleview)).getAdapter() != null);

        ((EditText) suggestion.findViewById(R.id.suggest_et)).setText("货主迟迟不确认回单");
        click(suggestion, R.id.suggest_submit);
        waitUntil("the feedback", () -> feedbackOf(user).isPresent());
        assertEquals("货主迟迟不确认回单", feedbackOf(user).get().get("content"));
        // The uploaded photo is stored under a path beginning with files/.
        assertTrue(feedbackOf(user).get().get("image_path").toString().startsWith("files/"));
    }

    @Test
    public void viewFeedbackNeedsContent() {
        Store.User user = signIn("13970000102", "1");
        FeedBackActivity feedback = open(new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class));
        click(feedback, R.id.tvSubmit);
        // An empty submit must stop at this toast and store nothing.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.suggest_et)).setText("希望增加夜间客服");
        click(feedback, R.id.tvSubmit);
        waitUntil("the feedback", () -> feedbackOf(user).isPresent());
        assertEquals("希望增加夜间客服", feedbackOf(user).get().get("content"));
    }
}
