/*
 * Signs in, grants permissions and follows WelcomeActivity to the ui home. It then waits until the
 * app has a service phone from the config. Finally it picks each of the three items of the service
 * menu and checks the intent that starts: ReportActivity, SuggestionActivity and a dial intent.
 */
package com.torvomex.driver.home;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.nextStarted;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.mall.MallSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import com.torvomex.driver.R;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.ui.home.MainActivity;
import com.torvomex.driver.ui.mine.SuggestionActivity;
import com.torvomex.driver.ui.order.ReportActivity;
import com.torvomex.driver.ui.user.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** B03: the goods tab's service button opens the quick menu: complain, suggest, or call the service line from the config. */
@RunWith(RobolectricTestRunner.class)
public class B03ServiceMenuTest {

    /**
     * Taps the service button again on every call and takes the newest dialog as the menu, so each
     * pick works on a freshly opened menu. It returns the next intent the home started after the
     * item's click.
     */
    private static Intent pick(MainActivity home, int item) {
        tap(home.findViewById(R.id.rl_service));
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(item).performClick();
        return nextStarted(home);
    }

    @Test
    public void menuOpensComplaintSuggestionAndDialer() {
        server();
        signIn("13990000003", "1");
        // These are granted before WelcomeActivity is set up, so the screens begin with the
        // permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        MainActivity home = follow(welcome);
        // The dial intent takes its number from the config, so this wait keeps the call check
        // below from running before the phone number is known.
        waitUntil("the config", () -> !TextUtils.isEmpty(MyApplication.getInstances().getServicePhone()));

        assertEquals(ReportActivity.class.getName(), pick(home, R.id.tv_report).getComponent().getClassName());
        assertEquals(SuggestionActivity.class.getName(), pick(home, R.id.tv_suggest).getComponent().getClassName());
        Intent call = pick(home, R.id.tv_call);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The number matches the service line set in the test server's config, with the "tel:"
        // scheme added.
        assertEquals("tel:400-000-0000", call.getDataString());
    }
}
