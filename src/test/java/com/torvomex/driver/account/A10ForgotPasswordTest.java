/*
 * Resets passwords through the two forgot-password screens and judges the result by Ui.password
 * for the phone. The launcher path reaches ui.user.RegisterActivity in reset mode, with the reset
 * title and the protocol row hidden. The guide path reaches FindPwdActivity. Both screens must be
 * finishing after their success toast. A third test opens FindPwdActivity directly and shows it
 * refusing a phone that has no account.
 */
package com.torvomex.driver.account;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.torvomex.driver.R;
import com.torvomex.driver.ui.user.LoginActivity;
import com.torvomex.driver.ui.user.RegisterActivity;
import com.torvomex.driver.utils.Constant;
import com.torvomex.driver.view.user.AccountOrPhoneLoginActivity;
import com.torvomex.driver.view.user.FindPwdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A10: reset a forgotten password with a code, from the launcher's login screen and from the guide's. */
@RunWith(RobolectricTestRunner.class)
public class A10ForgotPasswordTest {

    @Test
    public void resetFromTheLoginScreen() {
        Ui.account("13910001001", "old1001", "1");
        LoginActivity login = Ui.loginScreen();
        Ui.click(login, R.id.tv_forgetpwd);
        RegisterActivity reset = follow(login);
        assertTrue(texts(reset.getWindow().getDecorView()).contains("重置密码"));
        // The protocol row is GONE in reset mode, so unlike registration no terms click is needed
        // before submitting.
        assertEquals(View.GONE, reset.findViewById(R.id.register_ll_protocol).getVisibility());
        Ui.type(reset, R.id.register_et_phone, "13910001001");
        Ui.click(reset, R.id.register_btn_getcode);
        Ui.type(reset, R.id.register_et_verifycode, Ui.code("13910001001", "2"));
        Ui.type(reset, R.id.register_et_pwd, "new1001");
        // The repeat differs from the new password in its last digit, giving the mismatch toast
        // right after the click.
        Ui.type(reset, R.id.register_et_verifypwd, "new1002");
        Ui.click(reset, R.id.register_btn_register);
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        Ui.type(reset, R.id.register_et_verifypwd, "new1001");
        Ui.click(reset, R.id.register_btn_register);
        Ui.awaitToast("密码修改成功");
        // Checked only after the awaited success toast, so the screen closes itself once the reset
        // has gone through.
        assertTrue(reset.isFinishing());
        assertEquals("new1001", Ui.password("13910001001"));
    }

    @Test
    public void resetFromTheGuideLoginScreen() {
        Ui.account("13910001002", "old1002", "1");
        AccountOrPhoneLoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(),
                AccountOrPhoneLoginActivity.class).putExtra(Constant.LOGIN_TYPE, Constant.LOGIN_TYPE_PHONE));
        Ui.click(login, R.id.tvForgetPwd);
        FindPwdActivity find = follow(login);
        // Ten digits, refused with the phone-format toast before any code is fetched.
        Ui.type(find, R.id.etPhone, "1391000100");
        Ui.click(find, R.id.tvGetCode);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        Ui.type(find, R.id.etPhone, "13910001002");
        Ui.click(find, R.id.tvGetCode);
        String code = Ui.code("13910001002", "401");
        // Confirm is tapped before a code is typed to get the empty-code toast; the code was
        // already fetched.
        Ui.click(find, R.id.tvConfirm);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        Ui.type(find, R.id.etVerify, code);
        Ui.type(find, R.id.etPwdNew, "new1002");
        Ui.click(find, R.id.tvConfirm);
        Ui.awaitToast("设置成功，请登录！");
        assertTrue(find.isFinishing());
        assertEquals("new1002", Ui.password("13910001002"));
    }

    @Test
    public void unknownPhoneCannotReset() {
        // No account is made here, yet a code can still be fetched and typed; the refusal only
        // comes after confirm.
        FindPwdActivity find = open(new Intent(RuntimeEnvironment.getApplication(), FindPwdActivity.class));
        Ui.type(find, R.id.etPhone, "13910001003");
        Ui.click(find, R.id.tvGetCode);
        Ui.type(find, R.id.etVerify, Ui.code("13910001003", "401"));
        Ui.type(find, R.id.etPwdNew, "new1003");
        Ui.click(find, R.id.tvConfirm);
        Ui.awaitToast("该手机号未注册");
    }
}
