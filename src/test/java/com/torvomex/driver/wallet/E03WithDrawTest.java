/*
 * Drives the withdraw screen against the test server. One test adds a card through the screen's
 * add-card request, fills in an amount and a code, and sees the stored balance drop. The other
 * sends an amount above the balance, then a wrong code, and sees both refused by toast with the
 * balance unchanged. openWithdraw waits for the wallet to show the stored balance before it opens
 * the screen, and fill sets the two inputs that the confirm button depends on.
 */
package com.torvomex.driver.wallet;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.wallet.WalletSupport.addCard;
import static com.torvomex.driver.wallet.WalletSupport.rowTexts;
import static com.torvomex.driver.wallet.WalletSupport.smsCode;
import static com.torvomex.driver.wallet.WalletSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.widget.EditText;

import com.torvomex.driver.R;
import com.torvomex.driver.ui.mine.AddBankCardActivity;
import com.torvomex.driver.ui.mine.MyWalletActivity;
import com.torvomex.driver.ui.mine.WithDrawActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** E03: withdrawing from the wallet to a card lowers the server's balance; the server checks balance and code. */
@RunWith(RobolectricTestRunner.class)
public class E03WithDrawTest {

    private WithDrawActivity openWithdraw(Store.User user) {
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // Compares against the balance string the store holds, so the helper works for any amount
        // a test puts there.
        waitUntil("the balance", () -> user.s("balance").equals(
                ((android.widget.TextView) wallet.findViewById(R.id.tv_balance)).getText().toString()));
        wallet.findViewById(R.id.ll_withdraw).performClick();
        return follow(wallet);
    }

    private void fill(WithDrawActivity withdraw, String money, String code) {
        ((EditText) withdraw.findViewById(R.id.et_money)).setText(money);
        ((EditText) withdraw.findViewById(R.id.et_input_verifycode)).setText(code);
    }

    @Test
    public void withdrawLowersBalance() {
        Store.User user = signIn("13940000003", "1");
        user.put("balance", "100.00");
        WithDrawActivity withdraw = openWithdraw(user);
        // a card added from here (as AddBankCardActivity adds it) shows once that screen answers
        tap(withdraw, R.id.tv_add_newcard);
        // The add-card screen is only started, never run; the card is put into the store directly,
        // and the screen's answer is faked with RESULT_OK so the withdraw screen reloads its
        // cards.
        Intent add = shadowOf(withdraw).getNextStartedActivityForResult().intent;
        assertEquals(AddBankCardActivity.class.getName(), add.getComponent().getClassName());
        addCard(user, "6222020000000003");
        shadowOf(withdraw).receiveResult(add, Activity.RESULT_OK, null);
        waitUntil("the card", () -> rowTexts(withdraw.findViewById(R.id.easyrecycleview), 0).contains("中国工商银行    储蓄卡    0003"));
        // The confirm button stays disabled until both amount and code are filled: disabled with
        // neither, disabled with only the amount, enabled with both.
        assertFalse(withdraw.findViewById(R.id.confirm_withdraw).isEnabled());
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("30");
        assertFalse(withdraw.findViewById(R.id.confirm_withdraw).isEnabled());
        // The code must exist on the server before it is typed, since the server checks it on
        // withdraw.
        smsCode("13940000003", "4", "135790");
        fill(withdraw, "30", "135790");
        assertTrue(withdraw.findViewById(R.id.confirm_withdraw).isEnabled());
        tap(withdraw, R.id.confirm_withdraw);
        // 100.00 minus the 30 withdrawn leaves 70.00 in the store.
        waitUntil("the withdrawal", () -> "70.00".equals(user.s("balance")));
    }

    @Test
    public void serverRefusesMoreThanBalanceAndWrongCode() {
        Store.User user = signIn("13940000004", "1");
        user.put("balance", "20.00");
        addCard(user, "6222020000000004");
        WithDrawActivity withdraw = openWithdraw(user);
        waitUntil("the card", () -> rowTexts(withdraw.findViewById(R.id.easyrecycleview), 0).contains("中国工商银行    储蓄卡    0004"));
        smsCode("13940000004", "4", "112233");
        fill(withdraw, "20.01", "112233");
        tap(withdraw, R.id.confirm_withdraw);
        // 20.01 is one cent above the 20.00 balance, so the server refuses with the
        // insufficient-balance message.
        waitUntil("the refusal", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        fill(withdraw, "20", "000000");
        tap(withdraw, R.id.confirm_withdraw);
        waitUntil("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refused request changed the stored balance.
        assertEquals("20.00", user.s("balance"));
    }
}
