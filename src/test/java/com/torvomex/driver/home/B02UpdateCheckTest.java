/*
 * Puts release rows into the test server's app_versions table, opens the view home and waits for
 * the update dialog, then checks its text and what back does. The first release is not forced: its
 * dialog shows the note and the "暂不更新" button, and back leaves the home running. The second
 * release is forced: its dialog has no such button, and back finishes the home. Every store access
 * holds the store's lock, and the @After method empties the table so a later test finds no
 * release.
 */
package com.torvomex.driver.home;

import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.torvomex.driver.view.home.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** B02: the view home asks version_info and offers a release newer than the app (1.0); a forced one blocks the app. */
@RunWith(RobolectricTestRunner.class)
public class B02UpdateCheckTest {

    /**
     * Builds one release row whose note and apk path carry the version, so a dialog can be matched
     * to its release; for example, "1.1" gives the note "修复若干问题 1.1". The force value "1" marks a
     * forced release and "0" a release that can be skipped.
     */
    private void publish(String version, String force) {
        Map<String, Object> release = new HashMap<>();
        release.put("version", version);
        release.put("version_note", "修复若干问题 " + version);
        release.put("apk_path", "http://127.0.0.1/driver-" + version + ".apk");
        release.put("force", force);
        synchronized (server().store()) {
            server().store().table("app_versions").add(release);
        }
    }

    /**
     * Empties app_versions after each test, so a test that runs later against the same server is
     * not shown an update.
     */
    @After
    public void unpublish() {
        synchronized (server().store()) {
            server().store().table("app_versions").clear();
        }
    }

    /**
     * The activity comes back through the one-slot array because the return value carries the
     * dialog's texts.
     */
    private List<String> updateDialogOfHome(MainActivity[] home) {
        // Without this reference, the second call would find the 1.1 dialog, which also carries
        // the "新版本提醒" title, and stop waiting before the new dialog opened.
        Dialog earlier = ShadowDialog.getLatestDialog();
        home[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() != earlier
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("新版本提醒"));
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void newerReleaseIsOfferedAndAForcedOneClosesTheAppOnBack() throws InterruptedException {
        server();
        signIn("13990000002", "1");
        MainActivity[] home = new MainActivity[1];
        publish("1.1", "0");
        List<String> shown = updateDialogOfHome(home);
        assertTrue(shown.contains("修复若干问题 1.1"));
        assertTrue(shown.contains("暂不更新"));
        Thread.sleep(2100); // a press of an earlier test is no double press (real time)
        // A back press on a non-forced dialog must not finish the home.
        home[0].onBackPressed();
        assertFalse(home[0].isFinishing());

        // The 1.1 row stays in the table, so the new home sees both rows; the assert below expects
        // the forced 1.2 to be the one offered.
        publish("1.2", "1");
        Dialog before = ShadowDialog.getLatestDialog();
        shown = updateDialogOfHome(home);
        assertTrue(ShadowDialog.getLatestDialog() != before && shown.contains("修复若干问题 1.2"));
        assertFalse(shown.contains("暂不更新"));
        // With a forced release, one back press finishes the home.
        home[0].onBackPressed();
        assertTrue(home[0].isFinishing());
    }
}
