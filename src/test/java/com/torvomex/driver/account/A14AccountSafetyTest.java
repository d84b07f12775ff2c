/*
 * Opens account safety from settings and checks the signed-in phone appears on it. It then checks
 * that confirming the cancel-account dialog starts a dial intent to the app's service number.
 */
package com.torvomex.driver.account;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.nextStarted;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.torvomex.driver.R;
import com.torvomex.driver.view.mine.AccountSafeActivity;
import com.torvomex.driver.view.mine.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A14: the account safety page shows the account; cancelling the account goes through the service line. */
@RunWith(RobolectricTestRunner.class)
public class A14AccountSafetyTest {

    @Test
    public void showsTheAccountAndOffersToCallService() {
        signIn("13910001401", "1");
        SettingActivity settings = open(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        Ui.click(settings, R.id.llAccountSafe);
        AccountSafeActivity safe = follow(settings);
        assertTrue(texts(safe.getWindow().getDecorView()).contains("13910001401"));
        Ui.click(safe, R.id.llClean);
        Ui.clickInDialog("确定");
        // nextStarted gives the Intent the dialog's confirm started.
        Intent dial = nextStarted(safe);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number comes from the service_phone string resource, so the expected URI follows the
        // resource, prefixed with the tel: scheme.
        assertEquals("tel:" + safe.getString(R.string.service_phone), dial.getDataString());
    }
}
