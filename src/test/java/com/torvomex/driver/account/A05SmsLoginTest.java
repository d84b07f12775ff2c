/*
 * Drives the two SMS-code login screens under Robolectric. Each test makes an account and requests
 * a code, and checks the form's local refusals through the latest toast. The first test also
 * enters a wrong code and then the right one. Each test ends by checking which home activity was
 * started and that the app's token equals user.s("token"). The first test uses the launcher's
 * LoginActivity after switching it to fast login. The second uses the guide's
 * AccountOrPhoneLoginActivity, opened with LOGIN_TYPE_PHONE.
 */
package com.torvomex.driver.account;

import static com.torvomex.driver.AppSupport.nextStarted;
import static com.torvomex.driver.AppSupport.open;
import static org.junit.Assert.assertEquals;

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

/** A05: log in with a code sent by SMS, on the launcher's login screen and on the guide's. */
@RunWith(RobolectricTestRunner.class)
public class A05SmsLoginTest {

    @Test
    public void driverLogsInWithTheCodeSent() {
        Store.User user = Ui.account("13910000501", "pw0501", "1");
        LoginActivity login = Ui.loginScreen();
        // The fast-login switch comes first, and the getcode click right after it is made with the
        // phone field still empty, so the toast read next must be the phone prompt.
        Ui.click(login, R.id.tv_enter_fastlogin);
        Ui.click(login, R.id.fastlogin_btn_getcode);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        Ui.type(login, R.id.login_et_phone, "13910000501");
        Ui.click(login, R.id.fastlogin_btn_getcode);
        // The code is fetched only after the second getcode click, the first one made with a phone
        // entered.
        String code = Ui.code("13910000501", "3");
        Ui.click(login, R.id.login_btn_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Prefixing "1" gives a code that cannot match; this refusal is waited for with awaitToast
        // instead of read right after the click like the local checks above.
        Ui.type(login, R.id.login_et_pwd, "1" + code);
        Ui.click(login, R.id.login_btn_login);
        Ui.awaitToast("验证码错误");
        Ui.type(login, R.id.login_et_pwd, code);
        Ui.click(login, R.id.login_btn_login);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals(user.s("token"), MyApplication.getInstances().getToken());
    }

    @Test
    public void guideLoginScreenWithPhoneAndCode() {
        Store.User user = Ui.account("13910000502", "pw0502", "1");
        AccountOrPhoneLoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(),
                AccountOrPhoneLoginActivity.class).putExtra(Constant.LOGIN_TYPE, Constant.LOGIN_TYPE_PHONE));
        // Ten digits, one short of the eleven-digit numbers used elsewhere, so getcode is refused
        // with the phone-format toast.
        Ui.type(login, R.id.etPhoneOrAccount, "1391000050");
        Ui.click(login, R.id.tvGetCode);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        Ui.type(login, R.id.etPhoneOrAccount, "13910000502");
        Ui.click(login, R.id.tvGetCode);
        Ui.type(login, R.id.etVerify, Ui.code("13910000502", "403"));
        // The protocol row is ticked before tvLogin is tapped.
        Ui.click(login, R.id.llProtocol);
        Ui.click(login, R.id.tvLogin);
        // The guide screen starts view.home.MainActivity, not the ui.home.MainActivity that the
        // first test expects, hence the fully qualified name.
        assertEquals(com.torvomex.driver.view.home.MainActivity.class.getName(),
                nextStarted(login).getComponent().getClassName());
        assertEquals(user.s("token"), MyApplication.getInstances().getToken());
    }
}
