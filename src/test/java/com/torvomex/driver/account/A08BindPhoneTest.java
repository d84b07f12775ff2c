/*
 * Opens ui.user.RegisterActivity in bind mode with WeChat unionid, openid and login_type extras,
 * and walks it to SelectIdentityActivity. The form first shows the bind title with the password
 * field hidden, and refuses a submit with no code. It must then accept the code sent to the phone.
 * Afterwards the server's store must hold a user for the phone whose token is the app's and whose
 * use_role is "0". The third_accounts table must also hold a row linking the unionid to that
 * phone.
 */
package com.torvomex.driver.account;

import static com.torvomex.driver.AppSupport.nextStarted;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.torvomex.driver.R;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.ui.user.RegisterActivity;
import com.torvomex.driver.ui.user.SelectIdentityActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** A08: after a failed WeChat login the login screen opens the bind screen, which binds a phone. */
@RunWith(RobolectricTestRunner.class)
public class A08BindPhoneTest {

    @Test
    public void bindingAPhoneMakesTheAccount() {
        // server() is called before the screen opens; its result is not kept here.
        server();
        // With type "bind" the screen must show the bind title and hide register_pwd, which the
        // next two asserts check, unlike the "register" mode used in A09.
        RegisterActivity bind = open(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)
                .putExtra("type", "bind").putExtra("unionid", "wx-union-0801").putExtra("openid", "wx-open-0801")
                .putExtra("login_type", "3"));
        assertTrue(texts(bind.getWindow().getDecorView()).contains("绑定手机号"));
        assertEquals(View.GONE, bind.findViewById(R.id.register_pwd).getVisibility());
        Ui.type(bind, R.id.register_et_phone, "13910000801");
        Ui.click(bind, R.id.register_btn_getcode);
        String code = Ui.code("13910000801", "1");
        // Register is tapped before the code is typed to get the empty-code toast; the code itself
        // was already fetched above.
        Ui.click(bind, R.id.register_btn_register);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        Ui.type(bind, R.id.register_et_verifycode, code);
        Ui.click(bind, R.id.register_btn_register);
        assertEquals(SelectIdentityActivity.class.getName(), nextStarted(bind).getComponent().getClassName());

        // The store is read only while holding its lock, as every store read in these tests is,
        // and the lookup and table scan share one locked block.
        synchronized (server().store()) {
            Store.User user = server().store().userByPhone("13910000801");
            assertEquals(user.s("token"), MyApplication.getInstances().getToken());
            // "0" is the use_role an account has before choosing an identity; A11 shows such an
            // account being sent to SelectIdentityActivity.
            assertEquals("0", user.s("use_role"));
            boolean bound = false;
            // The loop ORs over all rows, so any single row holding both this unionid and this
            // phone makes bound true; rows for other accounts cannot clear it.
            for (Map<String, Object> b : server().store().table("third_accounts")) {
                bound |= "wx-union-0801".equals(b.get("unionid")) && "13910000801".equals(b.get("phone"));
            }
            assertTrue(bound);
        }
    }
}
