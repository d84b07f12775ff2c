/*
 * Changes a signed-in user's password on two screens. The view.mine path goes from settings
 * through account safety to ChangePwdActivity and walks its checks in order. The ui.user
 * ChangePwdActivity is opened directly to show it refuses a new password equal to the old one.
 * Success is judged by Ui.password for the phone, polled with waitUntil.
 */
package com.torvomex.driver.account;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.torvomex.driver.R;
import com.torvomex.driver.view.mine.AccountSafeActivity;
import com.torvomex.driver.view.mine.ChangePwdActivity;
import com.torvomex.driver.view.mine.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A12: change the password, from settings' account safety page (and on the ui screen nothing opens). */
@RunWith(RobolectricTestRunner.class)
public class A12ChangePasswordTest {

    @Test
    public void changeFromAccountSafety() {
        // These tests rely on the signed-in account's password being "123456": "654321" is refused
        // below and "123456" accepted.
        signIn("13910001201", "1");
        SettingActivity settings = open(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        Ui.click(settings, R.id.llAccountSafe);
        AccountSafeActivity safe = follow(settings);
        Ui.click(safe, R.id.llChangePwd);
        ChangePwdActivity change = follow(safe);
        assertEquals("13910001201", ((TextView) change.findViewById(R.id.tvAccount)).getText().toString());
        Ui.click(change, R.id.tvConfirm);
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        // etMsg holds the old password; a wrong one here reaches the old-password refusal once the
        // local checks pass.
        Ui.type(change, R.id.etMsg, "654321");
        Ui.type(change, R.id.etPwd, "pw1201");
        Ui.click(change, R.id.tvConfirm);
        assertEquals("请再次输入新密码", ShadowToast.getTextOfLatestToast());
        Ui.type(change, R.id.etPwdAgain, "pw1201");
        Ui.click(change, R.id.tvConfirm);
        Ui.awaitToast("原密码错误");
        // Only etMsg changes; the new and repeat fields still hold "pw1201".
        Ui.type(change, R.id.etMsg, "123456");
        Ui.click(change, R.id.tvConfirm);
        waitUntil("the new password", () -> "pw1201".equals(Ui.password("13910001201")));
        // Success is shown in a dialog, not a toast, so dialogTexts is polled.
        waitUntil("the success message", () -> Ui.dialogTexts().contains("修改成功"));
    }

    @Test
    public void uiScreenRefusesTheSamePassword() {
        signIn("13910001202", "1");
        com.torvomex.driver.ui.user.ChangePwdActivity change = open(new Intent(RuntimeEnvironment.getApplication(),
                com.torvomex.driver.ui.user.ChangePwdActivity.class));
        Ui.type(change, R.id.change_old_pwd, "123456");
        // The trailing space still yields the same-password toast, so the form compares the two
        // values ignoring that space.
        Ui.type(change, R.id.change_new_pwd, "123456 ");
        Ui.click(change, R.id.change_pwd_confirm);
        assertEquals("新密码不能与原密码相同", ShadowToast.getTextOfLatestToast());
        Ui.type(change, R.id.change_new_pwd, "pw1202");
        Ui.click(change, R.id.change_pwd_confirm);
        waitUntil("the new password", () -> "pw1202".equals(Ui.password("13910001202")));
    }
}
