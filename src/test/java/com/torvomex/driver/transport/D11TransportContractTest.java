/*
 * One scenario checks that the upload button on a waybill without a signed transport contract
 * shows a signing prompt instead of opening the upload list. It does this once from the home work
 * tab and once from the waybill list screen. After each choice to sign, none of the activities
 * started may be the upload list. On the list screen a second waybill is created while the prompt
 * is open, so its appearing proves the list reloaded once the signing page came back.
 * startedUpload scans the intents a screen has started.
 */
package com.torvomex.driver.transport;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.transport.Trip.row;
import static com.torvomex.driver.transport.Trip.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvomex.driver.AppSupport;
import com.torvomex.driver.R;
import com.torvomex.driver.view.home.MainActivity;
import com.torvomex.driver.view.home.WorkFragment;
import com.torvomex.driver.view.order.OrderListActivity;
import com.torvomex.driver.view.order.UploadListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * D11: a waybill's upload button asks for the transport contract first; the signing page (the e-sign
 * stand-in answers "not signed") comes back and the waybill list reloads.
 */
@RunWith(RobolectricTestRunner.class)
public class D11TransportContractTest {

    @Test
    public void uploadOfAnUnsignedWaybillOpensTheContractDialogInsteadAndTheListReloadsAfterSigning() {
        Map<String, Object> first = Trip.waybill("13930001101", "13930001102");
        Trip.start("13930001102", "1");
        MainActivity home = AppSupport.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View work = Trip.fragment(home, WorkFragment.class);
        RecyclerView inTransit = Trip.list(work, R.id.easyRecycleView);
        // Rows arrive after the list loads, so the row is polled before it is tapped.
        waitUntil("the waybill", () -> row(inTransit, "运单ID：" + first.get("transport_no")) != null);
        tap(row(inTransit, "运单ID：" + first.get("transport_no")).findViewById(R.id.tvUploadPic));
        assertTrue(Trip.shows("您还未签署本运单的电子运输协议，请先签署"));
        tap(Trip.dialog(), "去签署");
        // Once the sign choice is tapped, the prompt is gone.
        assertFalse(Trip.shows("去签署"));
        assertFalse(startedUpload(home));

        tap(work, "运单管理");
        OrderListActivity orders = follow(home);
        // The waybill list lives in the first fragment of the order list screen.
        RecyclerView all = Trip.list(orders.getSupportFragmentManager().getFragments().get(0).getView(), R.id.easyrecyclerview);
        waitUntil("the waybill", () -> row(all, "运单ID：" + first.get("transport_no")) != null);
        tap(row(all, "运单ID：" + first.get("transport_no")).findViewById(R.id.tvUploadPic));
        assertTrue(Trip.shows("去签署"));
        // This second waybill for the same phones is created while the prompt is open, so it can
        // only appear if the list loads again.
        Map<String, Object> second = Trip.waybill("13930001101", "13930001102");
        tap(Trip.dialog(), "去签署");
        waitUntil("the reloaded list", () -> row(all, "运单ID：" + second.get("transport_no")) != null);
        assertFalse(startedUpload(orders));
    }

    /**
     * Drains the screen's queue of started intents and returns true at the first one aimed at
     * UploadListActivity, leaving any later ones queued. A false answer means the queue is now
     * empty.
     */
    private static boolean startedUpload(android.app.Activity screen) {
        for (Intent i = shadowOf(screen).getNextStartedActivity(); i != null; i = shadowOf(screen).getNextStartedActivity()) {
            if (UploadListActivity.class.getName().equals(i.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }
}
