package com.torvomex.driver.message;

import static com.torvomex.driver.AppSupport.find;
import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.AppSupport;
import com.torvomex.driver.ui.message.communite.CommunicateActivity;
import com.torvomex.server.Store;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** What the H tests share: tapping what shows a text, waiting without timers, posting as another user. */
final class MessageSupport {
    private MessageSupport() {
    }

    /** The news article that the signed-in user opens from the forum's news tab. */
    static Activity forumArticle(String phone) {
        AppSupport.signIn(phone, "1");
        CommunicateActivity forum = open(new Intent(RuntimeEnvironment.getApplication(), CommunicateActivity.class));
        View root = forum.getWindow().getDecorView();
        waitUntil("the tabs", () -> texts(root).contains("资讯"));
        tap(root, "资讯");
        waitUntil("the news", () -> texts(root).contains("冬季跑车安全提示"));
        tap(root, "冬季跑车安全提示");
        return follow(forum);
    }

    /** Like AppSupport.waitUntil, but runs the main looper without moving its clock (no timers fire). */
    static void settle(String what, BooleanSupplier condition) {
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Taps the view in a new frame: runs the looper, and opens ButterKnife's one-click-per-frame guard,
     * which a click that ended an earlier test left closed (its reopening runnable went with that test).
     */
    static void click(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        screen.findViewById(id).performClick();
    }

    /** Taps what shows the text: the nearest clickable view around it, or its list row. */
    static void tap(View root, String text) {
        View v = withText(root, text);
        while (v != root) {
            ViewGroup parent = (ViewGroup) v.getParent();
            if (v.hasOnClickListeners() || parent instanceof RecyclerView) {
                v.performClick();
                return;
            }
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            v = parent;
        }
        fail("nothing to tap at " + text);
    }

    /** Whether a row of the list shows the text, scrolling it row by row (placeholder rows are tall). */
    static boolean listed(View list, String text) {
        RecyclerView rv = list instanceof RecyclerView ? (RecyclerView) list : ((EasyRecyclerView) list).getRecyclerView();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            if (find(rv, text) != null) {
                return true;
            }
        }
        return false;
    }

    /** The list row that shows the text. */
    static View row(View root, String text) {
        View v = withText(root, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The shown dialog's views, laid out. */
    static View dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static View withText(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            fail("no view shows " + text + " in " + AppSupport.texts(root));
        }
        return v;
    }

    /** Another user's post, published through the server's pub/atricle call. */
    static void post(Store.User author, String text) {
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", author.s("token")).addFormDataPart("description", text).build();
        Request request = new Request.Builder().url(System.getProperty("api.url") + "pub/atricle").post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.body().string().contains("\"code\":200")) {
                fail("post not published");
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
