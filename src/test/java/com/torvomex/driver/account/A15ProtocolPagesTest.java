/*
 * Checks the links on both login screens. The launcher screen's footer opens ProtocolActivity for
 * privacy and for terms. The privacy page loads api.url plus pages/privacy.html once Hawk holds
 * privacy_url. The guide screen's agreement line has clickable spans. Its first span opens
 * WebviewActivity with the configured agreement URL after WelcomeActivity has run. With no such
 * run it shows an invalid-address toast.
 */
package com.torvomex.driver.account;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.mine.ProtocolActivity;
import com.torvomex.driver.ui.user.LoginActivity;
import com.torvomex.driver.ui.user.WelcomeActivity;
import com.torvomex.driver.utils.Constant;
import com.torvomex.driver.view.WebviewActivity;
import com.torvomex.driver.view.user.AccountOrPhoneLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A15: the login screens' links show the terms and the pages whose URLs the config gives. */
@RunWith(RobolectricTestRunner.class)
public class A15ProtocolPagesTest {

    /**
     * Reads the URL last loaded into the given WebView from Robolectric's shadow; no page is
     * rendered.
     */
    private static String loaded(Activity page, int webView) {
        return shadowOf((WebView) page.findViewById(webView)).getLastLoadedUrl();
    }

    private static AccountOrPhoneLoginActivity guideLogin() {
        return open(new Intent(RuntimeEnvironment.getApplication(), AccountOrPhoneLoginActivity.class)
                .putExtra(Constant.LOGIN_TYPE, Constant.LOGIN_TYPE_PHONE));
    }

    /** Taps the first link ("用户协议") of the agreement line. */
    private static void tapUserAgreement(Activity login) {
        // Calls onClick on the first ClickableSpan returned for the whole text, as a tap would;
        // the line must hold at least one such span or the index fails.
        TextView line = login.findViewById(R.id.tvProtocolText);
        ((Spanned) line.getText()).getSpans(0, line.length(), ClickableSpan.class)[0].onClick(line);
    }

    @Test
    public void loginFooterShowsServiceTermsAndTheConfiguredPrivacyPolicy() {
        LoginActivity login = Ui.loginScreen();
        // The tap waits until privacy_url is in Hawk, so the page opens with the configured
        // address.
        waitUntil("the config", () -> Hawk.contains("privacy_url"));
        Ui.click(login, R.id.login_bottom_privacy);
        ProtocolActivity privacy = follow(login);
        assertTrue(texts(privacy.getWindow().getDecorView()).contains("隐私政策"));
        // Plain string concatenation, with no separator added between the api.url property and
        // pages/privacy.html.
        assertEquals(System.getProperty("api.url") + "pages/privacy.html", loaded(privacy, R.id.webview_protocol));
        // This second tap is made on the login screen again; the privacy page is not closed first.
        Ui.click(login, R.id.login_bottom_service);
        ProtocolActivity terms = follow(login);
        assertTrue(texts(terms.getWindow().getDecorView()).contains("服务条款"));
    }

    @Test
    public void guideLoginShowsTheConfiguredUserAgreement() {
        // server() is called before anything else; its result is not kept.
        server();
        // The three permissions are granted before WelcomeActivity is built and set up; the test
        // then waits for user_agreement_url to appear in Hawk.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        waitUntil("the config", () -> Hawk.contains("user_agreement_url"));
        AccountOrPhoneLoginActivity login = guideLogin();
        tapUserAgreement(login);
        WebviewActivity page = follow(login);
        assertTrue(texts(page.getWindow().getDecorView()).contains("用户协议"));
        assertEquals(System.getProperty("api.url") + "pages/agreement.html", loaded(page, R.id.webView));
    }

    @Test
    public void agreementWithoutConfigIsInvalid() {
        // Unlike the test above, no WelcomeActivity runs and no config is waited for before the
        // tap.
        tapUserAgreement(guideLogin());
        assertEquals("协议地址无效", ShadowToast.getTextOfLatestToast());
    }
}
