/*
 * Covers the recharge flow in two tests. The first reaches the recharge screen from the Mine tab
 * and checks the two listed packages, the prompt when none is chosen, the price line for the
 * chosen one and the extras handed to PayActivity. The second opens a type 3 recharge screen and
 * pays one package by the default method, which ends at PayFailActivity. It then pays by balance,
 * which is refused until the balance is raised and then succeeds. Finally it reads both orders
 * back in the records and detail screens.
 */
package com.torvomex.driver.consignor;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.nextStarted;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.consignor.ConsignorRechageListModel;
import com.torvomex.driver.ui.consignor.ConsignorMainActivity;
import com.torvomex.driver.ui.consignor.ConsignorMineFragment;
import com.torvomex.driver.ui.consignor.ConsignorRechargeActivity;
import com.torvomex.driver.ui.consignor.ConsignorRechargeDetailActivity;
import com.torvomex.driver.ui.consignor.ConsignorRechargeRecordActivity;
import com.torvomex.driver.ui.mine.PayActivity;
import com.torvomex.driver.ui.mine.pay.PayFailActivity;
import com.torvomex.driver.ui.mine.pay.PaySuccessActivity;
import com.torvomex.server.Store;

import java.util.Arrays;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * L10: the recharge center lists the packages of its type and hands the chosen one to the pay
 * screen; Alipay can't complete here, so its order stays unpaid; balance pays at once and adds the
 * package's counts; the records show both.
 */
@RunWith(RobolectricTestRunner.class)
public class L10RechargeTest {

    @Test
    public void mineTabRechargeOffersTruckPackagesAndPassesTheChosenOne() {
        ConsignorMainActivity home = Consignor.home("13980001001");
        Consignor.click(Consignor.tab(home, ConsignorMineFragment.class).getView().findViewById(R.id.ll_recharge_click));
        ConsignorRechargeActivity recharge = follow(home);
        // The list fills after the server answers, so its child count is polled until both package
        // rows are bound.
        waitUntil("the packages", () -> Consignor.list(recharge.getWindow().getDecorView(), R.id.recyclerView).getChildCount() == 2);
        // texts walks both rows in order, giving name then price for each.
        assertEquals(Arrays.asList("订车10次", "50.00", "订车30次", "120.00"),
                texts(Consignor.list(recharge.getWindow().getDecorView(), R.id.recyclerView)));
        // Paying before a row is picked only shows the prompt and starts nothing.
        Consignor.click(recharge.findViewById(R.id.tv_bottom_pay));
        assertEquals("请选择充值次数", Consignor.message());

        // Row 1 is the second package, so the price line shows its 120.00.
        Consignor.click(Consignor.row(recharge.getWindow().getDecorView(), R.id.recyclerView, 1).findViewById(R.id.ll_container));
        assertEquals("应付金额：120.00", ((TextView) recharge.findViewById(R.id.tv_bottom_price)).getText().toString());
        Consignor.click(recharge.findViewById(R.id.tv_bottom_pay));
        Intent pay = nextStarted(recharge);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen gets the type string query and the chosen model as a Serializable extra;
        // its category id 2 is the value checked.
        assertEquals("query", pay.getStringExtra("type"));
        assertEquals("2", ((ConsignorRechageListModel) pay.getSerializableExtra("model")).getRecharge_category_id());
    }

    @Test
    public void alipayLeavesTheOrderUnpaidAndBalancePaysAndAddsCounts() {
        // Loading the WeChat pay request class can throw VerifyError or ClassNotFoundException
        // here; assumeNoException then skips the test instead of failing it.
        try {
            Class.forName("com.tencent.mm.opensdk.modelpay.PayReq");
        } catch (VerifyError | ClassNotFoundException e) {
            Assume.assumeNoException("PayActivity's WeChat SDK needs -XX:-BytecodeVerificationRemote", e);
        }
        Store.User user = Consignor.consignor("13980001002");
        ConsignorRechargeActivity recharge = open(new Intent(RuntimeEnvironment.getApplication(), ConsignorRechargeActivity.class)
                .putExtra("type", "3"));
        waitUntil("the packages", () -> Consignor.list(recharge.getWindow().getDecorView(), R.id.recyclerView).getChildCount() == 2);
        Consignor.click(Consignor.row(recharge.getWindow().getDecorView(), R.id.recyclerView, 0).findViewById(R.id.ll_container));
        Consignor.click(recharge.findViewById(R.id.tv_bottom_pay));
        PayActivity pay = follow(recharge);
        // No method has been switched yet, so this payment takes the Alipay path, which cannot
        // finish here and starts PayFailActivity while the order stays unpaid.
        Consignor.click(pay.findViewById(R.id.confirm_pay));
        assertEquals(PayFailActivity.class.getName(), nextStarted(pay).getComponent().getClassName());

        Consignor.click(pay.findViewById(R.id.rl_balance_pay));
        Consignor.click(pay.findViewById(R.id.confirm_pay));
        // The user's balance does not yet cover 20.00, so the pay screen refuses with a toast.
        waitUntil("the refusal", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server().store()) {
            // 25.00 covers the 20.00 package, and after payment 25.00 - 20.00 = 5.00 is left.
            user.put("balance", "25.00");
        }
        // The same pay screen is confirmed again, now with enough balance.
        Consignor.click(pay.findViewById(R.id.confirm_pay));
        assertEquals(PaySuccessActivity.class.getName(), nextStarted(pay).getComponent().getClassName());
        // The package's 10 counts are on the user by the time PaySuccessActivity has been started.
        assertEquals("10", user.s("query_count"));
        assertEquals("5.00", user.s("balance"));

        Consignor.click(recharge.findViewById(R.id.rl_right));
        ConsignorRechargeRecordActivity records = follow(recharge);
        waitUntil("the records", () -> Consignor.list(records.findViewById(R.id.easyrecycleview), R.id.easyrecycleview).getChildCount() == 2);
        // The balance order is the last entry in recharge_orders, so the Alipay order is second to
        // last. Its id is read here to build the expected row text.
        String unpaid = server().store().table("recharge_orders").get(server().store().table("recharge_orders").size() - 2).get("recharge_order_id").toString();
        // Only the first four texts of the row are compared: id, state, amount and counts.
        assertEquals(Arrays.asList("ID：" + unpaid, "未支付", "20.00", "查询10次"),
                texts(Consignor.row(records.findViewById(R.id.easyrecycleview), R.id.easyrecycleview, 0)).subList(0, 4));
        // Row 1 is the balance order. Its detail screen fills after opening, hence the wait for a
        // non-empty pay type.
        Consignor.click(Consignor.row(records.findViewById(R.id.easyrecycleview), R.id.easyrecycleview, 1));
        ConsignorRechargeDetailActivity detail = follow(records);
        waitUntil("the detail", () -> ((TextView) detail.findViewById(R.id.tv_pay_type_text)).getText().length() > 0);
        assertEquals("余额", ((TextView) detail.findViewById(R.id.tv_pay_type_text)).getText().toString());
        assertEquals("已支付", ((TextView) detail.findViewById(R.id.tv_pay_status_text)).getText().toString());
    }
}
