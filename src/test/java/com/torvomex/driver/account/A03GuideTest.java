/*
 * Launches a fresh install with its permissions already granted. It follows the launcher to the
 * guide, checks that the guide has three pages, moves to the last page, and taps its button. That
 * must open phone login, finish the guide, and record the first run, so the guide is not shown
 * again.
 */
package com.torvomex.driver.account;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.nextStarted;
import static com.torvomex.driver.AppSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.torvomex.driver.R;
import com.torvomex.driver.ui.user.NavigateActivity;
import com.torvomex.driver.ui.user.WelcomeActivity;
import com.torvomex.driver.utils.Constant;
import com.torvomex.driver.utils.SPUtils;
import com.torvomex.driver.view.user.AccountOrPhoneLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A03: a fresh install's launcher shows the three guide pages; the last one leads to phone login. */
@RunWith(RobolectricTestRunner.class)
public class A03GuideTest {

    @Test
    public void lastPageOpensPhoneLoginOnce() {
        server();
        // The three permissions the launcher asks for are granted before it starts, as the user
        // would grant them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // isfirst is not set here, so the launcher routes to the guide.
        NavigateActivity guide = follow(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
        ViewPager pager = guide.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // Index 2 is the last of the three pages.
        pager.setCurrentItem(2);
        // Lets the page change settle before the button on that page is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        Ui.click(guide, R.id.ivGo);

        Intent next = nextStarted(guide);
        assertEquals(AccountOrPhoneLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Constant.LOGIN_TYPE_PHONE, next.getStringExtra(Constant.LOGIN_TYPE));
        // The guide finishes itself, so Back from login does not return to it.
        assertTrue(guide.isFinishing());
        assertEquals("1", SPUtils.get(guide, "isfirst", "0"));
    }
}
