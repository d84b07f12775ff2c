/*
 * Opens the pay screen for a seeded unpaid oil order and checks each way of paying against the
 * server's records. payScreen builds the intent with the extras the screen reads. oilOrderRecord
 * finds the stored order so a test can read its pay_status afterwards. Paying by balance must lead
 * to the success screen, take the price off the balance and mark the order paid. A short balance,
 * Alipay and a faked WeChat answer must all leave the balance and the order untouched.
 */
package com.torvomex.driver.wallet;

import static com.torvomex.driver.AppSupport.nextStarted;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.wallet.WalletSupport.oilOrder;
import static com.torvomex.driver.wallet.WalletSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.mine.PayActivity;
import com.torvomex.driver.ui.mine.pay.PayFailActivity;
import com.torvomex.driver.ui.mine.pay.PaySuccessActivity;
import com.torvomex.driver.wxapi.WXPayEntryActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** E10: paying an oil order as ConfirmBuyOilCardActivity opens the pay screen: balance pays at once; Alipay and WeChat can't. */
@RunWith(RobolectricTestRunner.class)
public class E10PayOrderTest {

    /**
     * The extras carry the order id, the kind oil and the price as text. That price is what the
     * screen shows, as the first test checks with ￥300.00.
     */
    private static PayActivity payScreen(String orderId, String price) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class);
        intent.putExtra("object_id", orderId);
        intent.putExtra("type", "oil");
        intent.putExtra("total_price", price);
        return open(intent);
    }

    private static Map<String, Object> oilOrderRecord(String id) {
        // get() throws when no order has that id, so a missing order fails the test here rather
        // than at a later assert.
        return server().store().table("oil_orders").stream().filter(o -> id.equals(o.get("oilcard_order_id"))).findFirst().get();
    }

    @Test
    public void balancePaysTheOrder() {
        Store.User user = signIn("13940000100", "1");
        // A balance of 500.00 against a price of 300.00 should leave 200.00, the value asserted
        // after paying.
        user.put("balance", "500.00");
        String order = oilOrder(user, "300.00");
        PayActivity pay = payScreen(order, "300.00");
        assertTrue(texts(pay.getWindow().getDecorView()).contains("￥300.00"));
        tap(pay, R.id.rl_balance_pay);
        // The balance row is tapped first to choose the method, and confirm then pays with it.
        tap(pay, R.id.confirm_pay);
        assertEquals(PaySuccessActivity.class.getName(), nextStarted(pay).getComponent().getClassName());
        assertEquals("200.00", user.s("balance"));
        // pay_status 1 marks the order paid, where the seeded order starts at 0.
        assertEquals("1", oilOrderRecord(order).get("pay_status"));
    }

    @Test
    public void balanceShortAlipayAndWechatLeaveTheOrderUnpaid() {
        Store.User user = signIn("13940000101", "1");
        // 100.00 is below the 300.00 price, so the balance path must refuse with 余额不足 (balance too
        // low) and start no screen.
        user.put("balance", "100.00");
        String order = oilOrder(user, "300.00");
        PayActivity pay = payScreen(order, "300.00");
        tap(pay, R.id.rl_balance_pay);
        tap(pay, R.id.confirm_pay);
        waitUntil("the refusal", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(pay).getNextStartedActivity());

        // Alipay: the served SDK can't pay here, its answer is not 9000
        tap(pay, R.id.rl_alipay_pay);
        tap(pay, R.id.confirm_pay);
        assertEquals(PayFailActivity.class.getName(), nextStarted(pay).getComponent().getClassName());

        // WeChat: no WeChat app takes the request here. Even an answer of WeChat saying paid reaches
        // the pay screen only to be checked with the server, which holds the order unpaid
        tap(pay, R.id.rl_wx_pay);
        tap(pay, R.id.confirm_pay);
        List<Map<String, Object>> orders = server().store().table("pay_orders");
        // Waits for the server to hold a weixin pay order for this oil order, which shows that the
        // screen asked for a WeChat payment before the answer is faked.
        waitUntil("the WeChat order", () -> orders.stream().anyMatch(o -> order.equals(o.get("object_id")) && "weixin".equals(o.get("pay_way"))));
        Bundle bundle = new Bundle();
        PayResp resp = new PayResp();
        // Builds the answer the WeChat app would send: a PayResp with ERR_OK packed into a bundle,
        // plus a token under wx_token_key, addressed to the app's own WXPayEntryActivity.
        resp.errCode = PayResp.ErrCode.ERR_OK;
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // send only starts an intent, so opening the next started activity is what actually runs
        // WXPayEntryActivity with the faked answer.
        open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(PayFailActivity.class.getName(), nextStarted(pay).getComponent().getClassName());

        // After all three attempts the balance is still 100.00, and no record, oil order or pay
        // order, is marked paid.
        assertEquals("100.00", user.s("balance"));
        assertEquals("0", oilOrderRecord(order).get("pay_status"));
        assertTrue(orders.stream().filter(o -> order.equals(o.get("object_id"))).allMatch(o -> "0".equals(o.get("pay_status"))));
    }
}
