/*
 * Checks where the two homes report the driver's position. The ui home, with a waybill in transit
 * and a fix set through system properties, starts a Baidu trace for the driver's phone. It stores
 * one point with the waybill's transport_id and a second one after 180 s of looper time. Without a
 * fix it stores nothing, even after 200 s. The view home starts MDPLocationService only once a
 * waybill is in transit. The fix properties are cleared after each test so no later test has a
 * position.
 */
package com.torvomex.driver.home;

import static com.torvomex.driver.AppSupport.quiet;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alct.mdp.MDPLocationService;
import com.baidu.trace.LBSTraceClient;
import com.torvomex.driver.transport.Trip;
import com.torvomex.driver.ui.home.MainActivity;
import com.torvomex.server.Store;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * B05: in transit, the ui home reports the Baidu position every 180 s (upLoadLocation, kept with the
 * waybill); the view home starts the ALCT and national-platform reporting only while a waybill is in transit.
 */
@RunWith(RobolectricTestRunner.class)
public class B05LocationReportTest {

    @After
    public void noPosition() {
        System.clearProperty("location.lat");
        System.clearProperty("location.lon");
        System.clearProperty("location.city");
    }

    /** A waybill in transit for the driver: a load of the consignor that the driver grabbed. */
    private static Object inTransit(Store.User driver, String consignor) {
        // Trip.waybill builds the consignor's load grabbed by this driver's phone; only its
        // transport_id is kept, and the report test compares it with the point's transport_id.
        return Trip.waybill(consignor, driver.s("phone")).get("transport_id");
    }

    /**
     * Copies this driver's rows out of the locations table under the store's lock, so the caller
     * can count and read them while other threads keep adding rows.
     */
    private static List<Map<String, Object>> points(Store.User driver) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (server().store()) {
            for (Map<String, Object> p : server().store().table("locations")) {
                // The call is made on the driver's id, so a row without a user_id is simply
                // skipped.
                if (driver.get("user_id").equals(p.get("user_id"))) {
                    out.add(p);
                }
            }
        }
        return out;
    }

    @Test
    public void uiHomeReportsThePositionEvery180Seconds() {
        server();
        Store.User driver = signIn("13990000005", "1");
        Object waybill = inTransit(driver, "13990000015");
        System.setProperty("location.lat", "34.7466");
        System.setProperty("location.lon", "113.6253");
        System.setProperty("location.city", "郑州市");
        Robolectric.buildActivity(MainActivity.class).setup();
        // The entity name has to be the driver's phone, which ties the trace to this driver and
        // not to one from an earlier test.
        waitUntil("the trace of the driver", () -> LBSTraceClient.gathering != null
                && driver.s("phone").equals(LBSTraceClient.gathering.getEntityName()));
        // The service id is compared as text with the user's btk_yy_service_id.
        assertEquals(driver.s("btk_yy_service_id"), String.valueOf(LBSTraceClient.gathering.getServiceId()));
        // Exactly one point must exist before the clock moves; the second point is expected only
        // after the 180 s below.
        waitUntil("the first point", () -> points(driver).size() == 1);
        Map<String, Object> point = points(driver).get(0);
        assertEquals("34.7466", point.get("lat"));
        assertEquals("113.6253", point.get("lon"));
        assertEquals("郑州市", point.get("city"));
        assertEquals(String.valueOf(waybill), point.get("transport_id"));
        // Advancing the main looper's clock by 180 s is what lets the second report run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(180));
        waitUntil("the second point", () -> points(driver).size() == 2);
    }

    @Test
    public void noFixNoReport() {
        server();
        Store.User driver = signIn("13990000006", "1");
        Robolectric.buildActivity(MainActivity.class).setup();
        // No fix properties are set here, and 200 s is longer than one 180 s period, yet the count
        // must stay 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(200));
        assertEquals(0, points(driver).size());
    }

    /**
     * Returns the MDPLocationService intent that the view home started, or null. It allows 1 s of
     * looper time, then up to 20 steps of 100 ms, so 3 s in all. Other services started meanwhile
     * are read and dropped.
     */
    private static Intent alctServiceOfViewHome() {
        // Empties the started-service queue, so an intent from an earlier home cannot be mistaken
        // for one from this home.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
            // drop what earlier screens started
        }
        Robolectric.buildActivity(com.torvomex.driver.view.home.MainActivity.class).setup();
        quiet(); // the waybill query answers on another thread
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent started;
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (MDPLocationService.class.getName().equals(started.getComponent().getClassName())) {
                    return started;
                }
            }
        }
        return null;
    }

    @Test
    public void viewHomeStartsPlatformReportingOnlyInTransit() {
        server();
        Store.User driver = signIn("13990000007", "1");
        // With no waybill in transit yet, no ALCT service is found.
        assertNull(alctServiceOfViewHome());
        // The second call builds a new view home, which now sees the waybill.
        inTransit(driver, "13990000017");
        assertEquals(MDPLocationService.class.getName(), alctServiceOfViewHome().getComponent().getClassName());
    }
}
