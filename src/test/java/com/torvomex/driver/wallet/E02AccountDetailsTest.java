/*
 * Builds an account history through the server's own endpoints: a withdrawal of 40 and an unpaid
 * top-up of 25. It then checks that the account details screen lists both records and that its
 * category dialog filters them. The filter is switched twice through the same header control, and
 * each choice is read from the latest dialog shown.
 */
package com.torvomex.driver.wallet;

import static com.torvomex.driver.AppSupport.call;
import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.wallet.WalletSupport.addCard;
import static com.torvomex.driver.wallet.WalletSupport.smsCode;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.mine.AccountDetailsActivity;
import com.torvomex.driver.ui.mine.MyWalletActivity;
import com.torvomex.server.Store;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** E02: the wallet's account records list what the account did, filtered by income and expense. */
@RunWith(RobolectricTestRunner.class)
public class E02AccountDetailsTest {

    @Test
    public void listsRecordsAndFilters() {
        Store.User user = signIn("13940000002", "1");
        user.put("balance", "100.00");
        String card = addCard(user, "6222020000000002");
        // The code is registered before the withdraw call, which sends the same value as
        // verify_code.
        smsCode("13940000002", "4", "246810");
        call(user, "with/draw", "bankcard_id", card, "money", "40", "verify_code", "246810");
        call(user, "alipay/pay", "order_type", "1", "money", "25");

        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        wallet.findViewById(R.id.ll_account_detail).performClick();
        AccountDetailsActivity details = follow(wallet);
        EasyRecyclerView list = details.findViewById(R.id.easy_recycleview);
        // The list is polled rather than read once, because the rows arrive after the screen
        // loads; the withdrawal shows as -40.00 and the top-up as +25.00, each with its status
        // text.
        waitUntil("the records", () -> texts(list).containsAll(Arrays.asList("充值", "+25.00", "待支付", "提现", "-40.00", "处理中")));

        details.findViewById(R.id.rl_right_cate).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cate_expand).performClick();
        waitUntil("the expenses", () -> texts(list).contains("-40.00") && !texts(list).contains("+25.00"));
        details.findViewById(R.id.rl_right_cate).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cate_income).performClick();
        // Under the income filter the list empties, so the unpaid +25.00 top-up is not listed as
        // income.
        waitUntil("no income", () -> texts(list).isEmpty());
        // After the filter changes, tv_all shows the chosen category's label.
        assertEquals("收入", ((TextView) details.findViewById(R.id.tv_all)).getText().toString());
    }
}
