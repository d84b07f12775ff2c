/*
 * Three tests check exchanges end to end. Each signs in, earns the day's 5 points, and opens a
 * confirm screen with an item model taken straight from the mall API, as the item's button would
 * pass it. The ConfirmExchangeActivity path covers the address check, the points check and the
 * quantity. The OrderConfirmActivity path covers its own address prompt and its success screen.
 * Results are read from the stored user's score and from the server's exchange_orders table, whose
 * last row the tests treat as the order just made.
 */
package com.torvomex.driver.points;

import static com.torvomex.driver.AppSupport.nextStarted;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.points.Points.address;
import static com.torvomex.driver.points.Points.call;
import static com.torvomex.driver.points.Points.form;
import static com.torvomex.driver.points.Points.settle;
import static com.torvomex.driver.points.Points.signToday;
import static com.torvomex.driver.points.Points.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.ui.message.integral.ConfirmExchangeActivity;
import com.torvomex.driver.view.mine.ExchangeSuccessActivity;
import com.torvomex.driver.view.mine.OrderConfirmActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** G05: exchanging an item takes its points and records the order with the default address. */
@RunWith(RobolectricTestRunner.class)
public class G05ExchangeTest {

    /** The confirm screen for the mall's n-th item, opened as the item's 兑换 button opens it. */
    private static Activity confirm(int n) {
        // The list is fetched through the mall's own API; index 3 is the 5-point item, and index 1
        // is an item that 5 points cannot buy.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmExchangeActivity.class);
        intent.putExtra("model", call(Api.getDefault().integral_index(form())).get(n));
        return open(intent);
    }

    /**
     * These are the rows of the server's exchange_orders table for every user; the tests take the
     * last row as the newest order.
     */
    private static List<Map<String, Object>> orders() {
        return server().store().table("exchange_orders");
    }

    @Test
    public void exchangeTakesThePointsAndRecordsTheOrder() {
        Store.User user = signIn("13960000501", "1");
        signToday();
        address("李四");
        Activity confirm = confirm(3);
        // The default address loads from the server after the screen opens, so the test waits for
        // it.
        waitUntil("the default address", () -> text(confirm, R.id.tv_address).equals("长安街1号"));
        assertEquals("应付5积分", text(confirm, R.id.tv_should));
        // the quantity is sent: two cost 10 points, more than the 5 held
        confirm.findViewById(R.id.tv_plus).performClick();
        // settle lets the quantity change finish before confirm reads it.
        settle();
        confirm.findViewById(R.id.tv_confirm).performClick();
        waitUntil("the refusal", () -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5", user.s("score"));
        // Back at a quantity of one, the cost is 5 points, exactly the balance, so this confirm
        // succeeds and the balance drops to 0.
        confirm.findViewById(R.id.tv_reduce).performClick();
        settle();
        confirm.findViewById(R.id.tv_confirm).performClick();
        waitUntil("the success dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("0", user.s("score"));
        Map<String, Object> order = orders().get(orders().size() - 1);
        assertEquals(user.s("user_id"), order.get("user_id"));
        assertEquals("防滑手套", order.get("gname"));
        assertEquals("李四", order.get("contact_name"));
    }

    @Test
    public void exchangeNeedsAnAddressAndEnoughPoints() {
        Store.User user = signIn("13960000502", "1");
        signToday();
        Activity confirm = confirm(3);
        settle();
        confirm.findViewById(R.id.tv_confirm).performClick();
        // No address has been added yet, so the toast is asserted straight after the click, with
        // no wait.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        address("王五");
        // An address exists now, so only the points can stop item 1, whose price is above the 5
        // held.
        Activity dear = confirm(1);
        waitUntil("the default address", () -> text(dear, R.id.tv_address).equals("长安街1号"));
        dear.findViewById(R.id.tv_confirm).performClick();
        waitUntil("the refusal", () -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5", user.s("score"));
    }

    @Test
    public void viewExchangeOpensTheSuccessScreen() {
        Store.User user = signIn("13960000503", "1");
        signToday();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity.class);
        intent.putExtra("model", call(Api.getDefault().scoreIndex(form())).get(3));
        Activity confirm = open(intent);
        settle();
        confirm.findViewById(R.id.tvConfirm).performClick();
        // This screen's prompt for a missing address differs from ConfirmExchangeActivity's
        // 请选择收货地址.
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());

        address("赵六");
        // The same Intent is opened again, so a fresh screen loads the address added just before.
        Activity again = open(intent);
        waitUntil("the default address", () -> text(again, R.id.tvName).equals("赵六"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.llHasAddressCon).getVisibility());
        again.findViewById(R.id.tvConfirm).performClick();
        assertEquals(ExchangeSuccessActivity.class.getName(), nextStarted(again).getComponent().getClassName());
        assertEquals("0", user.s("score"));
        // The stored address ends with the street, so endsWith passes whatever region text comes
        // before it.
        assertTrue(orders().get(orders().size() - 1).get("address").toString().endsWith("长安街1号"));
    }
}
