/*
 * Covers QQ and WeChat login when neither goes through. On the launcher screen both taps are made,
 * and the ordinary phone-and-password login must still reach ui.home.MainActivity afterwards. On
 * the guide screen the WeChat tap must end in a toast saying the client is not installed.
 */
package com.torvomex.driver.account;

import static com.torvomex.driver.AppSupport.nextStarted;
import static com.torvomex.driver.AppSupport.open;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.torvomex.driver.R;
import com.torvomex.driver.ui.home.MainActivity;
import com.torvomex.driver.ui.user.LoginActivity;
import com.torvomex.driver.utils.Constant;
import com.torvomex.driver.view.user.AccountOrPhoneLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A07: QQ / WeChat login; their stand-ins answer that the client app is not installed. */
@RunWith(RobolectricTestRunner.class)
public class A07ThirdPartyLoginTest {

    @Test
    public void failedQqAndWechatLeaveThePasswordLogin() {
        Ui.account("13910000701", "pw0701", "1");
        LoginActivity login = Ui.loginScreen();
        // Nothing is checked after these two taps; the test's claim is only that the password
        // login that follows still works on the same screen.
        Ui.click(login, R.id.linear_qq_login);
        Ui.click(login, R.id.linear_wx_login);
        Ui.type(login, R.id.login_et_phone, "13910000701");
        Ui.type(login, R.id.login_et_pwd, "pw0701");
        Ui.click(login, R.id.login_btn_login);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void guideLoginScreenSaysWechatIsMissing() {
        AccountOrPhoneLoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(),
                AccountOrPhoneLoginActivity.class).putExtra(Constant.LOGIN_TYPE, Constant.LOGIN_TYPE_PHONE));
        Ui.click(login, R.id.ivWxLogin);
        // Waited for with awaitToast rather than read at once, the same way other toasts in these
        // files that follow a reply are read.
        Ui.awaitToast("微信客户端未安装，无法授权");
    }
}
