package com.torvomex.driver.account;

import static com.torvomex.driver.AppSupport.nextStarted;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.torvomex.driver.R;
import com.torvomex.driver.utils.Constant;
import com.torvomex.driver.utils.SPUtils;
import com.torvomex.driver.view.WebviewActivity;
import com.torvomex.driver.view.WelcomeActivity;
import com.torvomex.driver.view.user.AccountOrPhoneLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A02: the view generation's splash asks a fresh install for consent to the privacy policy. */
@RunWith(RobolectricTestRunner.class)
public class A02PrivacyConsentTest {

    private WelcomeActivity welcome;

    @Before
    public void freshInstall() {
        server();
        welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The dialog may only appear after the splash's timers run, and waitUntil moves the looper
        // clock on until it does.
        waitUntil("the consent dialog", () -> ShadowDialog.getLatestDialog() != null);
    }

    @Test
    public void agreeingOpensPhoneLogin() {
        ShadowDialog.getLatestDialog().findViewById(R.id.llLimitCon).performClick();
        WebviewActivity page = open(nextStarted(welcome));
        assertTrue(texts(page.getWindow().getDecorView()).contains("隐私政策"));
        assertEquals(System.getProperty("api.url") + "pages/privacy.html",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        Ui.clickInDialog("同意");
        Intent next = nextStarted(welcome);
        assertEquals(AccountOrPhoneLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Constant.LOGIN_TYPE_PHONE, next.getStringExtra(Constant.LOGIN_TYPE));
        // A default of "0" means an absent key reads the same as an unrecorded first run.
        assertEquals("1", SPUtils.get(welcome, "isfirst", "0"));
    }

    @Test
    public void cancelClosesTheAppAndAsksAgainNextTime() {
        Ui.clickInDialog("不同意");
        assertTrue(welcome.isFinishing());
        // isfirst still reads "0", so the next launch asks for consent again.
        assertEquals("0", SPUtils.get(welcome, "isfirst", "0"));
    }
}
