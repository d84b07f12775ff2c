/*
 * Seeds balance and score on the server, then opens the consignor home. It checks that the Mine
 * tab shows those figures, zero coupons, the phone and a hidden certificate image, and that the
 * service entry starts a dial intent. With the token cleared, it checks that the balance entry
 * starts the login screen.
 */
package com.torvomex.driver.consignor;

import static com.torvomex.driver.AppSupport.nextStarted;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torvomex.driver.R;
import com.torvomex.driver.ui.consignor.ConsignorMainActivity;
import com.torvomex.driver.ui.consignor.ConsignorMineFragment;
import com.torvomex.driver.ui.user.LoginActivity;
import com.torvomex.driver.utils.SPUtils;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** L17: the Mine tab shows the server's balance, points and coupons; its entries need a login. */
@RunWith(RobolectricTestRunner.class)
public class L17MineTabTest {

    @Test
    public void showsServerFiguresCallsServiceAndAsksForLogin() {
        Store.User user = Consignor.consignor("13980001701");
        // Set before the home opens so the first request for figures reads them.
        synchronized (server().store()) {
            user.put("balance", "88.00");
            user.put("score", "120");
        }
        ConsignorMainActivity home = open(new Intent(RuntimeEnvironment.getApplication(), ConsignorMainActivity.class));
        View mine = Consignor.tab(home, ConsignorMineFragment.class).getView();
        // The figures come from an asynchronous answer, so the balance is polled before the other
        // fields are checked.
        waitUntil("the figures", () -> ((TextView) mine.findViewById(R.id.tv_balance)).getText().toString().equals("88.00"));
        assertEquals("120", ((TextView) mine.findViewById(R.id.tv_integral)).getText().toString());
        // No coupons were seeded, so the tab shows 0.
        assertEquals("0", ((TextView) mine.findViewById(R.id.tv_discount)).getText().toString());
        assertEquals("13980001701", ((TextView) mine.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals(View.GONE, mine.findViewById(R.id.iv_cer).getVisibility());

        Consignor.click(mine.findViewById(R.id.ll_service_click));
        Intent call = nextStarted(home);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // ACTION_DIAL only fills in the dialer, so the test needs no call permission.
        assertEquals("tel:400-000-0000", call.getDataString());

        // With an empty token, the balance entry starts LoginActivity instead of its own screen.
        SPUtils.put(home, "token", "");
        Consignor.click(mine.findViewById(R.id.ll_balance));
        assertEquals(LoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }
}
