/*
 * Checks paying a waybill's information fee with a coupon, and the pay screen's guard when no fee
 * has loaded. The first test seeds a 20 coupon and a balance of 10 directly in the store. It picks
 * the coupon to bring the fee from 50.00 to 30.00 and has a balance payment refused. It then
 * raises the balance to 100, pays, and checks the balance of 70.00, the coupon's used flag and the
 * waybill's info_fee_status. The second test opens the screen for transport_id "0" and checks that
 * paying starts nothing and that the back control finishes the screen.
 */
package com.torvomex.driver.transport;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.nextStarted;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.transport.Trip.row;
import static com.torvomex.driver.transport.Trip.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvomex.driver.AppSupport;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.mine.MyDiscountCardNoUseActivity;
import com.torvomex.driver.ui.mine.PayActivity;
import com.torvomex.driver.ui.mine.pay.PaySuccessActivity;
import com.torvomex.driver.ui.order.SubmitPayInfoActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** D18: the driver pays his waybill's information fee less a coupon, from the balance once it is enough. */
@RunWith(RobolectricTestRunner.class)
public class D18InfoFeeTest {

    @Test
    public void feeLessTheCouponIsPaidFromTheBalanceOnceItSuffices() {
        Map<String, Object> w = Trip.waybill("13930001811", "13930001812");
        // signIn returns the driver's Store.User; putting into it changes the server's user
        // record, which is why it is done under the lock.
        Store.User driver = signIn("13930001812", "1");
        // The coupon map itself is added to the table, and the server marks that same map "used"
        // after payment, which the final assertion reads.
        Map<String, Object> coupon = new LinkedHashMap<>();
        coupon.put("user_coupon_id", "D18-C1");
        coupon.put("user_id", driver.s("user_id"));
        coupon.put("coupon_title", "信息费立减20元");
        coupon.put("coupon_category_id", "2");
        coupon.put("coupon_category_title", "信息费券");
        coupon.put("money", "20");
        coupon.put("expire_time", "2099-12-31");
        synchronized (server().store()) {
            server().store().table("user_coupons").add(coupon);
            driver.put("balance", "10");
        }
        SubmitPayInfoActivity submit = open(new Intent(RuntimeEnvironment.getApplication(), SubmitPayInfoActivity.class)
                .putExtra("transport_id", String.valueOf(w.get("transport_id"))));
        View screen = submit.getWindow().getDecorView();
        // 50.00 is the fee before any coupon, shown on bt_left.
        waitUntil("the fee", () -> texts(screen.findViewById(R.id.bt_left)).contains("50.00"));
        tap(screen, "选择优惠券");
        // The picker is built from the intent submit started, and its result is handed back by
        // hand with receiveResult, using the picker's own result code and intent.
        Intent pick = nextStarted(submit);
        MyDiscountCardNoUseActivity picker = open(pick);
        RecyclerView coupons = Trip.list(picker.getWindow().getDecorView(), R.id.easyrecycleview);
        waitUntil("the coupon", () -> row(coupons, "信息费立减20元") != null);
        tap(row(coupons, "信息费立减20元"));
        shadowOf(submit).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // 50.00 fee minus the 20 coupon gives 30.00, and tv_total_discount_price reads 20.00.
        waitUntil("the fee less the coupon", () -> texts(screen.findViewById(R.id.bt_left)).contains("30.00"));
        assertEquals("20.00", texts(screen.findViewById(R.id.tv_total_discount_price)).get(0));

        tap(screen, "立即支付");
        PayActivity pay = follow(submit);
        View payScreen = pay.getWindow().getDecorView();
        assertTrue(texts(payScreen).contains("￥30.00"));
        tap(payScreen, "余额支付");
        tap(payScreen, "确认支付");
        // A balance of 10 is below 30.00, so the balance payment is refused with "余额不足".
        waitUntil("the refusal", () -> ShadowToast.showedToast("余额不足"));
        synchronized (server().store()) {
            // 100 covers 30.00; the same pay screen is tapped again without reopening it.
            driver.put("balance", "100");
        }
        tap(payScreen, "确认支付");
        assertEquals(PaySuccessActivity.class.getName(), nextStarted(pay).getComponent().getClassName());
        synchronized (server().store()) {
            // 100 minus 30.00 leaves 70.00.
            assertEquals("70.00", driver.s("balance"));
            assertEquals("1", coupon.get("used"));
            assertEquals("1", Trip.live("waybills", "transport_id", w.get("transport_id")).get("info_fee_status"));
        }
    }

    @Test
    public void payNeedsTheFeeAndTheBackControlCloses() {
        signIn("13930001813", "1");
        SubmitPayInfoActivity submit = open(new Intent(RuntimeEnvironment.getApplication(), SubmitPayInfoActivity.class)
                .putExtra("transport_id", "0"));
        View screen = submit.getWindow().getDecorView();
        // no such waybill: the fee never comes, so paying opens nothing
        AppSupport.quiet();
        tap(screen, "立即支付");
        // Without a fee, paying opens nothing, so no started activity is queued.
        assertNull(shadowOf(submit).getNextStartedActivity());
        tap(screen.findViewById(R.id.top_back));
        assertTrue(submit.isFinishing());
    }
}
