/*
 * Checks that a balance written into the server's store for a signed-in user reaches the Mine tab
 * of the main screen and the wallet screen opened from it. The test waits for the Mine tab to show
 * the balance before it clicks the wallet entry, then waits again on the wallet screen, because
 * both screens fill their text only after loading.
 */
package com.torvomex.driver.wallet;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.waitUntil;

import android.widget.TextView;

import com.torvomex.driver.R;
import com.torvomex.driver.ui.home.MainActivity;
import com.torvomex.driver.ui.mine.MyWalletActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** E01: the Mine tab's wallet entry opens My wallet, which shows the balance the server holds. */
@RunWith(RobolectricTestRunner.class)
public class E01MyWalletTest {

    @Test
    public void mineTabOpensWalletWithServerBalance() {
        Store.User user = signIn("13940000001", "1");
        // The write holds the store's monitor, so it cannot interleave with other code that locks
        // the same store object.
        synchronized (server().store()) {
            user.put("balance", "88.50");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView mineBalance = E04BankCardsTest.mineTab(main).findViewById(R.id.tv_balance_num);
        waitUntil("the Mine tab's balance", () -> "88.50".equals(mineBalance.getText().toString()));
        main.findViewById(R.id.ll_wallet).performClick();
        // The test relies on follow to hand back the wallet activity that the click on the main
        // screen started.
        MyWalletActivity wallet = follow(main);
        TextView balance = wallet.findViewById(R.id.tv_balance);
        waitUntil("the balance", () -> "88.50".equals(balance.getText().toString()));
    }
}
