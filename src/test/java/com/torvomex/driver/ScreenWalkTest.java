package com.torvomex.driver;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.quiet;
import static com.torvomex.driver.AppSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import butterknife.internal.DebouncingOnClickListener;

import com.torvomex.driver.ui.consignor.ConsignorMainActivity;
import com.torvomex.driver.ui.home.MainActivity;
import com.torvomex.driver.ui.user.WelcomeActivity;
import com.torvomex.driver.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * From the start, by touch, on a phone of 360 x 740 dp: sign-in, the identity choice and each tab of
 * the two homes. Every control that a screen offers has a size, lies on the screen (or in a list or
 * scroll view that brings it there) and is the view that a touch at its centre reaches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    @Test
    public void fromTheStartByTouch() {
        server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // The account is made with the password "123456", which is the password typed into the
        // login screen below.
        AppSupport.user("13910002701", "1");
        // Marks the guide as seen, so the launcher does not take this fresh install through the
        // guide pages.
        SPUtils.put(RuntimeEnvironment.getApplication(), "isfirst", "1");
        Activity login = follow(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
        checkControls(login);
        ((EditText) login.findViewById(R.id.login_et_phone)).setText("13910002701");
        ((EditText) login.findViewById(R.id.login_et_pwd)).setText("123456");
        // Uses a real touch rather than performClick, so a view lying over the button would stop
        // the tap.
        touch(login.findViewById(R.id.login_btn_login));
        Activity home = follow(login);
        assertEquals(MainActivity.class, home.getClass());
        walkTabs(home);

        // With the role cleared, the launcher opens the identity choice instead of a home, and
        // touching the consignor label there must lead to the consignor home.
        SPUtils.put(RuntimeEnvironment.getApplication(), "use_role", "");
        Activity identity = follow(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
        checkControls(identity);
        // find returns only a shown TextView whose text equals the label exactly.
        touch(AppSupport.find(identity.getWindow().getDecorView(), "我是货主"));
        Activity consignor = follow(identity);
        assertEquals(ConsignorMainActivity.class, consignor.getClass());
        walkTabs(consignor);
    }

    /** Touches each bottom tab, sees its page come, and checks the page's controls. */
    private static void walkTabs(Activity home) {
        TabLayout tabs = home.findViewById(R.id.home_tabLayout);
        ViewPager pager = home.findViewById(R.id.home_viewpager);
        // Goes from the last tab down to tab 0, so the walk ends on the first page.
        for (int i = tabs.getTabCount() - 1; i >= 0; i--) {
            // The TabLayout's first child is the strip that holds one view per tab, so child i of
            // the strip is the view of tab i.
            touch(((ViewGroup) tabs.getChildAt(0)).getChildAt(i));
            // Waits until the app has made no server call for 20 steps of 50 ms, so the page's
            // loads have been answered before its controls are checked.
            quiet();
            assertEquals("tab " + i, i, pager.getCurrentItem());
            checkControls(home);
        }
    }

    /** A tap: down and up at the centre of the view, sent to its window as the screen sends them. */
    private static void touch(View v) {
        // An earlier tap may have left ButterKnife's debounce shut, with its re-opening still
        // waiting on the looper; without this, a second tap soon after would be dropped.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Window coordinates of the centre: a 200 x 48 view at (20, 100) is tapped at (120, 124).
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 80 ms after the down, well under the long-press timeout, so the view
        // treats it as a click.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, y, 0));
        // A View posts its click on ACTION_UP, so the listener runs only when the looper is idled
        // here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void checkControls(Activity screen) {
        // Lets posted layout and UI work finish before positions are measured.
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        check(root, root, screen.getClass().getSimpleName());
    }

    private static void check(View root, View v, String where) {
        // Returning here skips the whole subtree, so the controls on a pager page beside the
        // screen are checked only once that page is shown.
        if (v.getVisibility() != View.VISIBLE || !onScreenAcross(root, v)) {
            return;
        }
        // A control is any view that is clickable and has a click listener; views that are only
        // clickable are not checked.
        if (v.isClickable() && v.hasOnClickListeners()) {
            String name = where + ": " + describe(v);
            assertTrue(name + " is 0 px", v.getWidth() > 0 && v.getHeight() > 0);
            int[] at = new int[2];
            v.getLocationInWindow(at);
            int x = at[0] + v.getWidth() / 2;
            int y = at[1] + v.getHeight() / 2;
            // Inside a list or scroll view, a control may be scrolled off the screen, so only
            // controls outside any scroller must have their centre inside the window.
            View list = scroller(v);
            if (list == null) {
                assertTrue(name + " is off the screen", x >= 0 && x < root.getWidth() && y >= 0 && y < root.getHeight());
            }
            // A control inside a scroller is hit-tested only when its centre lies in the shown
            // part of that scroller.
            if (list == null || shownAt(list, x, y)) {
                View hit = hit(root, x, y);
                // Both directions are accepted: the touch may land on a child inside the control,
                // or on a clickable ancestor such as a list row that contains it.
                assertTrue(name + " is covered by " + describe(hit), hit != null && (within(hit, v) || within(v, hit)));
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                check(root, ((ViewGroup) v).getChildAt(i), where);
            }
        }
    }

    /** Pages of a pager that are not shown lie beside the screen; they are checked when shown. */
    private static boolean onScreenAcross(View root, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Only the horizontal position matters; a page laid out starting at the window's right
        // edge fails the first test. Zero-width views pass, so they reach the size assertion in
        // check.
        return v.getWidth() == 0 || (at[0] < root.getWidth() && at[0] + v.getWidth() > 0);
    }

    /** The list or scroll view that brings the view onto the screen, if any: only its shown part takes touches. */
    private static View scroller(View v) {
        // Returns the nearest enclosing scroller, starting from the parent, so a view that is
        // itself a list is judged by its own container.
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof android.support.v4.widget.NestedScrollView
                    || p instanceof android.support.v7.widget.RecyclerView || p instanceof AbsListView) {
                return (View) p;
            }
        }
        return null;
    }

    private static boolean shownAt(View v, int x, int y) {
        Rect shown = new Rect();
        // getGlobalVisibleRect returns false when the view is clipped away entirely, and then no
        // point counts as shown.
        return v.getGlobalVisibleRect(shown) && shown.contains(x, y);
    }

    /** The view that a touch at the point reaches first: the topmost shown view there that takes taps or scrolls. */
    private static View hit(View v, int x, int y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The bounds are half-open: a point on the right or bottom edge is outside the view.
        if (v.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) {
            return null;
        }
        if (v instanceof ViewGroup) {
            // Children are tried from last to first because later children are drawn over earlier
            // ones.
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View h = hit(((ViewGroup) v).getChildAt(i), x, y);
                if (h != null) {
                    return h;
                }
            }
        }
        // && binds tighter than ||, so only a RecyclerView needs a layout manager to count as
        // scrolling; the other three kinds always count.
        boolean scrolls = v instanceof HorizontalScrollView || v instanceof ScrollView
                || v instanceof android.support.v4.widget.NestedScrollView
                || v instanceof android.support.v7.widget.RecyclerView
                && ((android.support.v7.widget.RecyclerView) v).getLayoutManager() != null;
        // A view that takes neither taps nor scrolls returns null. Its parent then tries its
        // earlier children and finally itself, so a plain label over a button does not count as
        // covering it.
        return v.isClickable() || v.isLongClickable() || scrolls ? v : null;
    }

    private static boolean within(View inner, View outer) {
        // Starts at inner itself, so a view counts as within itself.
        for (Object p = inner; p instanceof View; p = ((View) p).getParent()) {
            if (p == outer) {
                return true;
            }
        }
        return false;
    }

    private static String describe(View v) {
        if (v == null) {
            return "nothing";
        }
        // For example, a view with an id is described as its class name, "#" and the id's entry
        // name, followed by the list of its shown texts.
        String id = v.getId() == View.NO_ID ? "" : "#" + v.getResources().getResourceEntryName(v.getId());
        return v.getClass().getSimpleName() + id + " " + AppSupport.texts(v);
    }
}
