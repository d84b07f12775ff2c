package com.torvomex.driver;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.Gson;
import com.torvomex.driver.retrofit.model.LoginModel;
import com.torvomex.driver.utils.SPUtils;
import com.torvomex.driver.utils.UserInfoUtils;
import com.torvomex.server.ServerStandIn;
import com.torvomex.server.Store;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/** What the tests and the start command share: the server stand-in, waiting, following screens. */
public final class AppSupport {
    private AppSupport() {
    }

    private static Object application;

    /**
     * The server stand-in of this JVM; the app's Api talks to it through api.url. The device is
     * online. Each test is a new process: ButterKnife takes clicks (an earlier test's last click
     * may have left its debounce shut, its re-opening posted to that test's looper), and no screen
     * of an earlier test stays subscribed to the event buses.
     */
    public static ServerStandIn server() {
        online();
        if (application != RuntimeEnvironment.getApplication()) {
            application = RuntimeEnvironment.getApplication();
            ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
            ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
            ReflectionHelpers.setStaticField(de.greenrobot.event.EventBus.class, "defaultInstance", null);
        }
        try {
            return ServerStandIn.shared();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Robolectric's network entries lack the type names that the app's NetworkUtils reads. */
    private static void online() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            ReflectionHelpers.setField(info, "mTypeName",
                    info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
    }

    /**
     * A signed-in user for screens that need one: the account is made on the server stand-in and
     * kept on the device the way the app keeps a login answer (UserInfoUtils.saveInfo); the guide
     * counts as seen. role: "1" driver, "2" consignor.
     */
    public static Store.User signIn(String phone, String role) {
        Store.User user = user(phone, role);
        Context app = RuntimeEnvironment.getApplication();
        LoginModel model = new Gson().fromJson(new Gson().toJson(user), LoginModel.class);
        UserInfoUtils.saveInfo(app, Collections.singletonList(model));
        SPUtils.put(app, "isfirst", "1");
        return user;
    }

    /** An account on the server (the other party of a job, or the one signed in), made on first use. */
    public static Store.User user(String phone, String role) {
        synchronized (server().store()) {
            Store.User u = server().store().userByPhone(phone);
            return u != null ? u : server().store().addUser(phone, "123456", role);
        }
    }

    /** A call to the server as the user's app makes it (form fields k1, v1, k2, v2...); it succeeds, and this is its answer. */
    public static String call(Store.User user, String path, String... fields) {
        try {
            StringBuilder form = new StringBuilder("token=" + user.s("token"));
            for (int i = 0; i < fields.length; i += 2) {
                form.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.url") + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
            Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A");
            String body = in.hasNext() ? in.next() : "";
            assertTrue(body, body.startsWith("{\"code\":200"));
            return body;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The record stored last in a table of the server (the live record). */
    public static Map<String, Object> last(String table) {
        synchronized (server().store()) {
            List<Map<String, Object>> t = server().store().table(table);
            return t.isEmpty() ? null : t.get(t.size() - 1);
        }
    }

    /**
     * Runs the main looper (moving its clock on by 50 ms a step, so timers fire) until the
     * condition holds; network answers arrive from other threads meanwhile.
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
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
     * Runs the main looper until the app has made no call for a second of its clock, so that
     * timers such as a list's delayed load-more have fired and been answered (at most 15 s).
     */
    public static void quiet() {
        long end = System.currentTimeMillis() + 15000;
        int seen = -1;
        for (int still = 0; still < 20 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            int now = server().calls();
            still = now == seen ? still + 1 : 0;
            seen = now;
        }
    }

    /** The shown text view that reads the text, or null. */
    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** Waits until the activity starts another one and returns that intent. */
    public static Intent nextStarted(Activity activity) {
        final Intent[] next = new Intent[1];
        waitUntil("a screen started from " + activity.getClass().getSimpleName(),
                () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Creates, starts and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        assertNotNull(intent.getComponent());
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the screen that the intent names, then re-creates it as turning the device does. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T turned(Intent intent) {
        try {
            ActivityController<T> screen = Robolectric.buildActivity(
                    (Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            quiet();
            screen.recreate();
            shadowOf(Looper.getMainLooper()).idle();
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Follows the next screen the activity opens. */
    public static <T extends Activity> T follow(Activity from) {
        return open(nextStarted(from));
    }

    /** The texts of all TextViews that are shown. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
