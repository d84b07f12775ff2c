/*
 * Checks the two driver home activities, each in one test. home signs in, builds the activity and
 * idles the main looper. checkTabs selects every tab and compares the pager's page and fragment
 * class. checkBackTwice expects the first back press to show a toast and keep the activity, and
 * the second to finish it.
 */
package com.torvomex.driver.home;

import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.torvomex.driver.R;
import com.torvomex.driver.ui.home.MessageFragment;
import com.torvomex.driver.ui.home.newui.NewGoogsFragment;
import com.torvomex.driver.ui.home.newui.NewMineFragment;
import com.torvomex.driver.ui.home.newui.NewOrderFragment;
import com.torvomex.driver.ui.home.oldui.MineFragment;
import com.torvomex.driver.view.home.MallFragment;
import com.torvomex.driver.view.home.ServiceFragment;
import com.torvomex.driver.view.home.WorkFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** B01: the two driver homes switch pages by their bottom tabs and leave only on a second back press. */
@RunWith(RobolectricTestRunner.class)
public class B01HomeTabsTest {

    private static <T extends FragmentActivity> T home(Class<T> cls) {
        server();
        signIn("13990000001", "1");
        // setup drives the activity through create, start and resume, and idling the main looper
        // then runs what those steps posted.
        T home = Robolectric.buildActivity(cls).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Selects each tab and checks that the pager shows the fragment of that place. */
    private static void checkTabs(FragmentActivity home, int pagerId, int tabsId, Class<?>... pages) {
        ViewPager pager = home.findViewById(pagerId);
        TabLayout tabs = home.findViewById(tabsId);
        // One tab is expected per fragment class passed in.
        assertEquals(pages.length, tabs.getTabCount());
        // Going from the last tab down makes every select a change: the pager starts on page 0, so
        // selecting tab 0 first would move nothing.
        for (int i = pages.length - 1; i >= 0; i--) {
            tabs.getTabAt(i).select();
            assertEquals(i, pager.getCurrentItem());
            // instantiateItem returns the fragment the adapter holds for that position, so its
            // class identifies the page.
            assertEquals(pages[i], pager.getAdapter().instantiateItem(pager, i).getClass());
        }
    }

    private static void checkBackTwice(Activity home) throws InterruptedException {
        Thread.sleep(2100); // a press of an earlier test is no double press (real time)
        // The first press only shows the toast and leaves the activity running.
        home.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        // The second press, within the window, finishes the activity.
        assertTrue(home.isFinishing());
    }

    @Test
    public void uiHomeTabsAndBackPress() throws InterruptedException {
        com.torvomex.driver.ui.home.MainActivity home = home(com.torvomex.driver.ui.home.MainActivity.class);
        TabLayout tabs = home.findViewById(R.id.home_tabLayout);
        // Only the first four tab texts are compared, one per tab.
        assertEquals(Arrays.asList("货源", "运单", "服务", "我的"), Arrays.asList(
                texts(tabs).get(0), texts(tabs).get(1), texts(tabs).get(2), texts(tabs).get(3)));
        checkTabs(home, R.id.home_viewpager, R.id.home_tabLayout,
                NewGoogsFragment.class, NewOrderFragment.class, MessageFragment.class, NewMineFragment.class);
        checkBackTwice(home);
    }

    @Test
    public void viewHomeTabsAndBackPress() throws InterruptedException {
        com.torvomex.driver.view.home.MainActivity home = home(com.torvomex.driver.view.home.MainActivity.class);
        checkTabs(home, R.id.homeViewPager, R.id.homeTabLayout,
                WorkFragment.class, ServiceFragment.class, MallFragment.class, MineFragment.class);
        checkBackTwice(home);
    }
}
