/*
 * Exercises registration on two screens. The first is the launcher's ui.user.RegisterActivity,
 * reached from LoginActivity or opened directly with type "register". The second is the guide's
 * view.user.RegisterActivity. The first and third tests end at SelectIdentityActivity or
 * view.home.MainActivity and check Ui.password for the phone. The middle test walks the ui form's
 * local checks one field at a time, in the order the form reports them. It then covers the answers
 * for a wrong code and for an already-registered phone.
 */
package com.torvomex.driver.account;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.nextStarted;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.torvomex.driver.R;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.ui.user.LoginActivity;
import com.torvomex.driver.ui.user.RegisterActivity;
import com.torvomex.driver.ui.user.SelectIdentityActivity;
import com.torvomex.driver.utils.Constant;
import com.torvomex.driver.view.user.AccountOrPhoneLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A09: register, from the launcher's login screen and from the guide's. */
@RunWith(RobolectricTestRunner.class)
public class A09RegisterTest {

    @Test
    public void newUserRegistersAndChoosesAnIdentity() {
        LoginActivity login = Ui.loginScreen();
        Ui.click(login, R.id.tv_goregister);
        // follow returns the screen the previous tap started, typed by the variable it is assigned
        // to.
        RegisterActivity register = follow(login);
        assertTrue(texts(register.getWindow().getDecorView()).contains("注册"));
        Ui.type(register, R.id.register_et_phone, "13910000901");
        Ui.click(register, R.id.register_btn_getcode);
        Ui.type(register, R.id.register_et_verifycode, Ui.code("13910000901", "1"));
        Ui.type(register, R.id.register_et_pwd, "pw0901");
        Ui.type(register, R.id.register_et_verifypwd, "pw0901");
        Ui.click(register, R.id.register_btn_register);
        assertEquals(SelectIdentityActivity.class.getName(), nextStarted(register).getComponent().getClassName());
        // The same password was typed into both fields, and it is the value Ui.password must give
        // for the phone.
        assertEquals("pw0901", Ui.password("13910000901"));
        // Store read under its lock, as in the other tests.
        synchronized (server().store()) {
            assertEquals(server().store().userByPhone("13910000901").s("token"), MyApplication.getInstances().getToken());
        }
    }

    @Test
    public void registerFormChecksItsFieldsAndTheServerItsCodeAndPhone() {
        // The account is made first so that the last submit, with a right code, meets the
        // already-registered refusal.
        Ui.account("13910000902", "pw0902", "1");
        RegisterActivity register = open(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)
                .putExtra("type", "register"));
        // Ten digits, so getcode is refused with the check-phone toast.
        Ui.type(register, R.id.register_et_phone, "1391000090");
        Ui.click(register, R.id.register_btn_getcode);
        assertEquals("请检查手机号", ShadowToast.getTextOfLatestToast());
        Ui.type(register, R.id.register_et_phone, "13910000902");
        // From here each click leaves exactly one local check failing, and the toasts show the
        // order the form tests them: code, password, repeat, match, terms, stopping at the first
        // failure.
        Ui.click(register, R.id.register_btn_register);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Any non-empty value passes the local check; this one is replaced by the real code before
        // any answer is waited for.
        Ui.type(register, R.id.register_et_verifycode, "123456");
        Ui.click(register, R.id.register_btn_register);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        Ui.type(register, R.id.register_et_pwd, "pw0902");
        Ui.click(register, R.id.register_btn_register);
        assertEquals("请再次输入密码", ShadowToast.getTextOfLatestToast());
        // "pw09020" differs from "pw0902" by one trailing character, enough for the mismatch
        // toast.
        Ui.type(register, R.id.register_et_verifypwd, "pw09020");
        Ui.click(register, R.id.register_btn_register);
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        Ui.type(register, R.id.register_et_verifypwd, "pw0902");
        // The terms box starts ticked, since one click is what makes the submit fail; the click
        // after the toast ticks it again.
        Ui.click(register, R.id.register_protocol);
        Ui.click(register, R.id.register_btn_register);
        assertEquals("请选中服务条款", ShadowToast.getTextOfLatestToast());
        Ui.click(register, R.id.register_protocol);
        // The code is requested only now, after every local check has passed once.
        Ui.click(register, R.id.register_btn_getcode);
        String code = Ui.code("13910000902", "1");
        // "1" + code cannot equal the code sent, so the wrong-code toast is awaited.
        Ui.type(register, R.id.register_et_verifycode, "1" + code);
        Ui.click(register, R.id.register_btn_register);
        Ui.awaitToast("验证码错误");
        Ui.type(register, R.id.register_et_verifycode, code);
        Ui.click(register, R.id.register_btn_register);
        // Only with the right code does the existing registration of the phone surface as a
        // refusal.
        Ui.awaitToast("该手机号已注册");
    }

    @Test
    public void guideLoginScreenRegistersIntoTheDriverHome() {
        AccountOrPhoneLoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(),
                AccountOrPhoneLoginActivity.class).putExtra(Constant.LOGIN_TYPE, Constant.LOGIN_TYPE_PHONE));
        Ui.click(login, R.id.ivToRegister);
        com.torvomex.driver.view.user.RegisterActivity register = follow(login);
        Ui.type(register, R.id.etPhone, "13910000903");
        Ui.click(register, R.id.tvGetCode);
        // The guide form is filled in full before the first submit, so the only refusal left is
        // the unticked agreement.
        Ui.type(register, R.id.etVerify, Ui.code("13910000903", "402"));
        Ui.type(register, R.id.etPwd, "pw0903");
        Ui.click(register, R.id.tvRegisterNow);
        assertEquals("请同意并勾选协议", ShadowToast.getTextOfLatestToast());
        // On this screen the agreement row starts unticked, unlike the ui form above; one click
        // ticks it.
        Ui.click(register, R.id.llProtocol);
        Ui.click(register, R.id.tvRegisterNow);
        assertEquals(com.torvomex.driver.view.home.MainActivity.class.getName(),
                nextStarted(register).getComponent().getClassName());
        assertEquals("pw0903", Ui.password("13910000903"));
    }
}
