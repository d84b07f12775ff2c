/*
 * Starts a top-up from the wallet screen and checks what the pay screen shows and what the server
 * records. The wallet's recharge row leads to the pay screen in top-up mode, titled 充值 (top up)
 * with the balance option hidden. An empty amount is refused. Typing 50 yields an Alipay attempt
 * that ends on the fail screen, while the server keeps an unpaid order and a pending account
 * record.
 */
package com.torvomex.driver.wallet;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.nextStarted;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.wallet.WalletSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torvomex.driver.R;
import com.torvomex.driver.ui.mine.MyWalletActivity;
import com.torvomex.driver.ui.mine.PayActivity;
import com.torvomex.driver.ui.mine.pay.PayFailActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** E11: topping up from the wallet makes an order of the typed amount, which Alipay can't pay here. */
@RunWith(RobolectricTestRunner.class)
public class E11TopUpTest {

    @Test
    public void topUpOrderStaysUnpaid() {
        Store.User user = signIn("13940000110", "1");
        user.put("balance", "10.00");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        tap(wallet, R.id.ll_recharge);
        PayActivity pay = follow(wallet);
        assertEquals("充值", ((TextView) pay.findViewById(R.id.tv_title_content)).getText().toString());
        // A top-up cannot be paid from the balance, so that row is hidden.
        assertEquals(View.GONE, pay.findViewById(R.id.rl_balance_pay).getVisibility());

        tap(pay, R.id.confirm_pay);
        // The refusal of an empty amount comes as a toast, polled in case it arrives after the
        // tap.
        waitUntil("the refusal", () -> "请输入充值金额".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) pay.findViewById(R.id.et_pay_money)).setText("50");
        tap(pay, R.id.confirm_pay);
        // With Alipay as the method, confirming fails as in the oil order test, so the fail screen
        // is the next one started.
        assertEquals(PayFailActivity.class.getName(), nextStarted(pay).getComponent().getClassName());

        Map<String, Object> order = server().store().table("pay_orders").stream()
                .filter(o -> user.s("user_id").equals(o.get("user_id"))).findFirst().get();
        assertEquals("1", order.get("order_type"));
        assertEquals("50.00", order.get("money"));
        assertEquals("0", order.get("pay_status"));
        assertEquals("10.00", user.s("balance"));
        // The account record shows the top-up as +50.00 with the text 待支付 (awaiting payment),
        // while the balance stays at 10.00.
        assertTrue(server().store().table("account_records").stream().anyMatch(r -> user.s("user_id").equals(r.get("user_id"))
                && "+50.00".equals(r.get("amount")) && "待支付".equals(r.get("trans_status_text"))));
    }
}
