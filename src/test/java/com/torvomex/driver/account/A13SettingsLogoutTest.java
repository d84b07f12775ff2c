/*
 * Runs two settings actions that each go through a confirm dialog. One is logging out; the other
 * is the recommendation switch stored under the Hawk key "ad". Each action is tried first with
 * cancel, checking nothing changed, and then with confirm.
 */
package com.torvomex.driver.account;

import static com.torvomex.driver.AppSupport.nextStarted;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.orhanobut.hawk.Hawk;
import com.torvomex.driver.R;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.ui.user.LoginActivity;
import com.torvomex.driver.view.mine.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A13: settings (as the "Mine" tabs open it): log out, and the recommendation switch. */
@RunWith(RobolectricTestRunner.class)
public class A13SettingsLogoutTest {

    @Test
    public void logOutAfterConfirming() {
        signIn("13910001301", "1");
        SettingActivity settings = open(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        Ui.click(settings, R.id.tvExit);
        assertTrue(Ui.dialogTexts().contains("确定退出登录吗？"));
        Ui.clickInDialog("取消");
        // Cancelling leaves the token in place.
        assertFalse(MyApplication.getInstances().getToken().isEmpty());
        Ui.click(settings, R.id.tvExit);
        Ui.clickInDialog("确定");
        // After confirming, token and phone are empty strings rather than null, LoginActivity is
        // started and the settings screen finishes.
        assertEquals("", MyApplication.getInstances().getToken());
        assertEquals("", MyApplication.getInstances().getPhone());
        assertEquals(LoginActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void recommendationsTurnOffOnlyAfterConfirming() {
        signIn("13910001302", "1");
        SettingActivity settings = open(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        Ui.click(settings, R.id.ivRecommend);
        Ui.clickInDialog("取消");
        // The default passed to Hawk.get decides the reading when "ad" is absent; with true, this
        // passes only if cancel left it unset or true.
        assertTrue(Hawk.get("ad", true));
        Ui.click(settings, R.id.ivRecommend);
        Ui.clickInDialog("确定");
        // Default true again, so false here proves a false value was stored.
        assertFalse(Hawk.get("ad", true));
        // Turning recommendations back on takes no dialog click, and with default false only a
        // stored true passes.
        Ui.click(settings, R.id.ivRecommend);
        assertTrue(Hawk.get("ad", false));
    }
}
