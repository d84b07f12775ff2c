package com.torvomex.driver.account;

import static com.torvomex.driver.AppSupport.find;
import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.torvomex.driver.ui.user.LoginActivity;
import com.torvomex.driver.ui.user.WelcomeActivity;
import com.torvomex.driver.utils.SPUtils;
import com.torvomex.server.Store;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** What the account tests share: accounts and codes on the server, typing, clicking, toasts. */
final class Ui {
    private Ui() {
    }

    /** An account on the server only (not signed in on the device). */
    static Store.User account(String phone, String password, String role) {
        synchronized (server().store()) {
            return server().store().addUser(phone, password, role);
        }
    }

    static String password(String phone) {
        synchronized (server().store()) {
            return server().store().passwords.get(phone);
        }
    }

    /** Waits for the code that the server last sent to the phone for the code type, and the screen's toast. */
    static String code(String phone, String type) {
        String[] found = new String[1];
        waitUntil("a code for " + phone, () -> {
            synchronized (server().store()) {
                for (Map<String, Object> c : server().store().table("codes")) {
                    if (phone.equals(c.get("phone")) && type.equals(c.get("code_type"))) {
                        found[0] = (String) c.get("code");
                    }
                }
            }
            return found[0] != null;
        });
        awaitToast("验证码已发送");
        return found[0];
    }

    /** Starts the app: the launcher opens the city table, loads the config and routes. */
    static WelcomeActivity launch() {
        server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    /** The launcher, after the guide was seen and with nobody signed in, opens the login screen. */
    static LoginActivity loginScreen() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "isfirst", "1");
        return follow(launch());
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Clicks the view. ButterKnife ignores a click until the one before it has been handled on the
     * main looper; a test that ended right after a click leaves that state behind, so it is reset.
     */
    static void click(Activity a, int id) {
        try {
            java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener")
                    .getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        a.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void awaitToast(String text) {
        try {
            waitUntil("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ", the last was " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The texts of the dialog shown last. */
    static java.util.List<String> dialogTexts() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Clicks the view showing this text in the dialog shown last. */
    static void clickInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = find(d.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no " + text + " in " + dialogTexts());
        }
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            list.performItemClick(v, list.getPositionForView(v), 0);
        } else {
            v.performClick();
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
