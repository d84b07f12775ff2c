/*
 * Checks password login on two screens. Each test uses its own phone number, so its account in the
 * shared store never collides with another test's. After a success, the token the server holds for
 * the account must be the token the app keeps. After a failure, the app's token must stay empty.
 * The guide's login screen must reject taps in a fixed order until its account, password and
 * agreement are all given.
 */
package com.torvomex.driver.account;

import static com.torvomex.driver.AppSupport.nextStarted;
import static com.torvomex.driver.AppSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.torvomex.driver.R;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.ui.home.MainActivity;
import com.torvomex.driver.ui.user.LoginActivity;
import com.torvomex.driver.utils.Constant;
import com.torvomex.driver.view.user.AccountOrPhoneLoginActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A04: log in with phone and password, on the launcher's login screen and on the guide's. */
@RunWith(RobolectricTestRunner.class)
public class A04PasswordLoginTest {

    @Test
    public void driverLogsInFromTheLauncher() {
        Store.User user = Ui.account("13910000401", "pw0401", "1");
        LoginActivity login = Ui.loginScreen();
        Ui.type(login, R.id.login_et_phone, "13910000401");
        Ui.type(login, R.id.login_et_pwd, "pw0401");
        Ui.click(login, R.id.login_btn_login);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals(user.s("token"), MyApplication.getInstances().getToken());
        assertEquals("1", MyApplication.getInstances().getRole());
    }

    @Test
    public void loginNeedsAPhoneNumberAndItsPassword() {
        Ui.account("13910000402", "pw0402", "1");
        LoginActivity login = Ui.loginScreen();
        // Ten digits, one short of the number typed next, so the login button stays disabled.
        Ui.type(login, R.id.login_et_phone, "1391000040");
        assertFalse(login.findViewById(R.id.login_btn_login).isEnabled());
        Ui.type(login, R.id.login_et_phone, "13910000402");
        // This is the password of the 0401 account, so it is wrong for this one.
        Ui.type(login, R.id.login_et_pwd, "pw0401");
        Ui.click(login, R.id.login_btn_login);
        Ui.awaitToast("账号或密码错误");
        // A refused login leaves the app's token empty.
        assertEquals("", MyApplication.getInstances().getToken());
    }

    @Test
    public void guideLoginScreenInAccountMode() {
        Store.User user = Ui.account("13910000403", "pw0403", "1");
        // Opened with the phone login type, the way the consent and guide screens start it.
        AccountOrPhoneLoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(),
                AccountOrPhoneLoginActivity.class).putExtra(Constant.LOGIN_TYPE, Constant.LOGIN_TYPE_PHONE));
        Ui.click(login, R.id.ivAccountLogin);
        // Each tap on tvLogin is refused with a toast until the next condition is met: account
        // first, then password, then the agreement box.
        Ui.click(login, R.id.tvLogin);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        Ui.type(login, R.id.etPhoneOrAccount, "13910000403");
        Ui.click(login, R.id.tvLogin);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        Ui.type(login, R.id.etPwd, "pw0403");
        Ui.click(login, R.id.tvLogin);
        assertEquals("请同意并勾选协议", ShadowToast.getTextOfLatestToast());
        Ui.click(login, R.id.llProtocol);
        Ui.click(login, R.id.tvLogin);
        // A successful login on this screen opens the home in the view package, not the one in
        // ui.home.
        assertEquals(com.torvomex.driver.view.home.MainActivity.class.getName(),
                nextStarted(login).getComponent().getClassName());
        assertEquals(user.s("token"), MyApplication.getInstances().getToken());
    }
}
