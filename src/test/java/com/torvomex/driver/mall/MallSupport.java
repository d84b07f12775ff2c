package com.torvomex.driver.mall;

import static com.torvomex.driver.AppSupport.find;
import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.nextStarted;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvomex.driver.R;
import com.torvomex.driver.ui.home.MainActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** What the oil, used-truck, mall and recruitment tests share. */
public final class MallSupport {
    private MallSupport() {
    }

    /**
     * Robolectric's networks carry no type name, which the app's error handler (NetworkUtils) reads
     * to tell "no network" apart; a phone's always have one.
     */
    static void namedNetworks() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
    }

    /** The screen that the service hall's tool of this name opens from the signed-in driver's home. */
    static <T extends Activity> T hallScreen(String phone, String name) {
        server();
        namedNetworks();
        signIn(phone, "1");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View hall = home.findViewById(R.id.home_viewpager);
        waitUntil("the tool " + name, () -> find(hall, name) != null);
        View tool = find(hall, name);
        while (!(tool.getParent() instanceof RecyclerView)) {
            tool = (View) tool.getParent();
        }
        tap(tool);
        return follow(home);
    }

    /** The mall tab (tab 2) of the view generation's home, shown. */
    static com.torvomex.driver.view.home.MainActivity mallHome(String phone) {
        server();
        signIn(phone, "1");
        com.torvomex.driver.view.home.MainActivity home = Robolectric.buildActivity(com.torvomex.driver.view.home.MainActivity.class).setup().get();
        ((TabLayout) home.findViewById(R.id.homeTabLayout)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** The next screen of that class started (the started list is the app's, so skip others). */
    static Intent started(Activity from, Class<?> cls) {
        Intent next;
        do {
            next = nextStarted(from);
        } while (next.getComponent() == null || !next.getComponent().getClassName().equals(cls.getName()));
        return next;
    }

    /**
     * A tap. ButterKnife takes one click until the main looper re-enables clicks; a looper of an
     * earlier test, dropped with its pending work, can't, so the flag is set as that frame would.
     */
    public static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        v.performClick();
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }
}
