/*
 * Robolectric tests of the launcher screen. Each test builds WelcomeActivity and reads which
 * activity it starts next. The first test runs with no stored user and also checks that the region
 * table and config values were saved. The second stores preferences one by one and checks each
 * resulting route.
 */
package com.torvomex.driver;

import static com.torvomex.driver.AppSupport.nextStarted;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.orhanobut.hawk.Hawk;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.greendao.DataBaseUtils;
import com.torvomex.driver.ui.consignor.ConsignorMainActivity;
import com.torvomex.driver.ui.home.MainActivity;
import com.torvomex.driver.ui.user.LoginActivity;
import com.torvomex.driver.ui.user.NavigateActivity;
import com.torvomex.driver.ui.user.SelectIdentityActivity;
import com.torvomex.driver.ui.user.WelcomeActivity;
import com.torvomex.driver.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A01: the launcher screen loads the region table and the config, then routes by the stored user. */
@RunWith(RobolectricTestRunner.class)
public class A01StartTest {

    @Before
    public void grantPermissions() {
        // Brings up the test server before each test. Its store's seeded regions are what the city
        // table is checked against.
        server();
        // Grants location, storage and phone-state permissions, which Robolectric treats as not
        // granted by default.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    private String routeOf() {
        // setup() drives the activity through create, start and resume. The class name of the next
        // started intent is the route.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next = nextStarted(welcome);
        return next.getComponent().getClassName();
    }

    @Test
    public void freshInstallFillsCityTableStoresConfigAndShowsGuide() {
        assertEquals(NavigateActivity.class.getName(), routeOf());
        int regions = server().store().seedList("regions").size();
        // The city rows and config are saved after the route is taken, so the test waits for them
        // instead of checking at once.
        waitUntil("the city table", () ->
                DataBaseUtils.getDataBaseUtils().getDaoSession().getCityDao().loadAll().size() == regions);
        waitUntil("the config", () -> Hawk.contains("trust_temp_url"));
        assertEquals(System.getProperty("api.url") + "pages/privacy.html", Hawk.get("privacy_url"));
        assertEquals("local-alct-key", Hawk.get("alct_key"));
        assertEquals("400-000-0000", MyApplication.getInstances().getServicePhone());
    }

    @Test
    public void routesByGuideSeenPhoneAndRole() {
        MyApplication app = MyApplication.getInstances();
        SPUtils.put(app, "isfirst", "1");
        // Each put adds to the previous ones, so the order matters. The guide flag alone leads to
        // login, adding the phone leads to identity selection, and use_role 1 or 2 picks the
        // driver or consignor main screen.
        assertEquals(LoginActivity.class.getName(), routeOf());
        SPUtils.put(app, "phone", "13800000001");
        assertEquals(SelectIdentityActivity.class.getName(), routeOf());
        SPUtils.put(app, "use_role", "1");
        assertEquals(MainActivity.class.getName(), routeOf());
        SPUtils.put(app, "use_role", "2");
        assertEquals(ConsignorMainActivity.class.getName(), routeOf());
    }
}
