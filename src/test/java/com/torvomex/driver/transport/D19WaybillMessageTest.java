/*
 * Checks the message detail for a loaded waybill. A single receipt of log type 2 is posted, and
 * the message the server records for the waybill is then opened by its id. The screen must read as
 * a waybill detail with its loaded state, waybill number label and pending status. Tapping "确定"
 * only finishes the screen.
 */
package com.torvomex.driver.transport;

import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.transport.Trip.tap;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.torvomex.driver.ui.message.communite.MessageOrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Map;

/** D19: the message of a loaded waybill shows as a waybill detail still to be done; confirming only closes it. */
@RunWith(RobolectricTestRunner.class)
public class D19WaybillMessageTest {

    @Test
    public void loadedWaybillMessageShowsPendingAndConfirmCloses() {
        Map<String, Object> w = Trip.waybill("13930001821", "13930001822");
        // With upToLogType 2, the receipts loop runs once and posts only the log type 2 receipt.
        Trip.receipts("13930001822", w, 2);
        // The message is read straight after the receipt call, so it must already be stored when
        // that call returns; record returns a copy of it.
        Map<String, Object> msg = Trip.record("messages", "transport_id", w.get("transport_id"));
        signIn("13930001822", "1");
        MessageOrderDetailActivity detail = open(new Intent(RuntimeEnvironment.getApplication(), MessageOrderDetailActivity.class)
                .putExtra("id", String.valueOf(msg.get("message_id"))));
        View screen = detail.getWindow().getDecorView();
        waitUntil("the message", () -> texts(screen).contains("运单详情"));
        assertTrue(texts(screen).containsAll(Arrays.asList("运单已装货", "运单号", "待处理")));
        tap(screen, "确定");
        // Confirming only finishes the screen; nothing else is checked.
        assertTrue(detail.isFinishing());
    }
}
