/*
 * Checks that both login screens show one and the same refusal for one-tap login. The guide screen
 * shows it when tvOnKeyLogin is tapped. The view LoginActivity shows it as soon as it opens, with
 * no tap at all.
 */
package com.torvomex.driver.account;

import static com.torvomex.driver.AppSupport.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.torvomex.driver.R;
import com.torvomex.driver.utils.Constant;
import com.torvomex.driver.view.user.AccountOrPhoneLoginActivity;
import com.torvomex.driver.view.user.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A06: one-tap carrier login; JVerification's stand-in answers that it is not supported here. */
@RunWith(RobolectricTestRunner.class)
public class A06OneTapLoginTest {

    /**
     * Whole toast text both tests compare against, bracketed prefix included, so any change to the
     * message breaks both.
     */
    private static final String NOT_SUPPORTED = "[2016],msg = 当前网络环境不支持认证";

    @Test
    public void guideLoginScreenSaysNotSupported() {
        AccountOrPhoneLoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(),
                AccountOrPhoneLoginActivity.class).putExtra(Constant.LOGIN_TYPE, Constant.LOGIN_TYPE_PHONE));
        Ui.click(login, R.id.tvOnKeyLogin);
        assertEquals(NOT_SUPPORTED, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void viewLoginScreenChecksSupportOnOpen() {
        // The phone-state permission is granted before the screen is opened; the toast is then
        // read straight after open, with no click in between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        assertEquals(NOT_SUPPORTED, ShadowToast.getTextOfLatestToast());
    }
}
