/*
 * Signs in with an account made with "0" as its third argument, which the launcher login sends to
 * SelectIdentityActivity. Choosing tv_consignor there must start ConsignorMainActivity. It must
 * also set role "2" both in the app and in use_role of the store's user.
 */
package com.torvomex.driver.account;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.nextStarted;
import static org.junit.Assert.assertEquals;

import com.torvomex.driver.R;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.ui.consignor.ConsignorMainActivity;
import com.torvomex.driver.ui.user.LoginActivity;
import com.torvomex.driver.ui.user.SelectIdentityActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A11: an account without an identity chooses one after login; the server and the device keep it. */
@RunWith(RobolectricTestRunner.class)
public class A11SelectIdentityTest {

    @Test
    public void consignorIsChosenAndKept() {
        Store.User user = Ui.account("13910001101", "pw1101", "0");
        LoginActivity login = Ui.loginScreen();
        Ui.type(login, R.id.login_et_phone, "13910001101");
        Ui.type(login, R.id.login_et_pwd, "pw1101");
        Ui.click(login, R.id.login_btn_login);
        SelectIdentityActivity select = follow(login);
        Ui.click(select, R.id.tv_consignor);
        assertEquals(ConsignorMainActivity.class.getName(), nextStarted(select).getComponent().getClassName());
        // The same "2" is expected from the app's getRole and from the store's use_role, so the
        // two must stay in step.
        assertEquals("2", MyApplication.getInstances().getRole());
        // Store read under its lock.
        synchronized (com.torvomex.driver.AppSupport.server().store()) {
            assertEquals("2", user.s("use_role"));
        }
    }
}
