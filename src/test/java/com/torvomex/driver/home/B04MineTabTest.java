/*
 * Writes a name, a score, coupons, a balance and a driver status onto the signed-in user in the
 * store. It then opens the ui home, selects the fourth tab and checks the Mine fragment's fields
 * and its action grid. After the token is cleared, it checks that the setting row and a grid entry
 * open LoginActivity instead of their own screens.
 */
package com.torvomex.driver.home;

import static com.torvomex.driver.AppSupport.nextStarted;
import static com.torvomex.driver.AppSupport.quiet;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.mall.MallSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.ui.home.MainActivity;
import com.torvomex.driver.ui.mine.CarManageActivity;
import com.torvomex.driver.ui.user.LoginActivity;
import com.torvomex.driver.utils.SPUtils;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** B04: the Mine tab shows the stored user, its grid opens the driver's screens, and every entry needs a login. */
@RunWith(RobolectricTestRunner.class)
public class B04MineTabTest {

    @Test
    public void mineTabShowsUserAndGatesEntriesByLogin() {
        server();
        Store.User user = signIn("13990000004", "1");
        // These edits are made under the store's lock, before the home is built, so the user-info
        // answer already carries them.
        synchronized (server().store()) {
            user.put("user_name", "张师傅");
            user.put("score", "120");
            // two usable coupons and a used one
            for (String used : new String[]{"0", "0", "1"}) {
                java.util.Map<String, Object> c = new java.util.HashMap<>();
                c.put("user_id", user.s("user_id"));
                c.put("expire_time", "2099-12-31");
                c.put("used", used);
                server().store().table("user_coupons").add(c);
            }
            user.put("balance", "35.50");
            user.put("driver_status", "1");
        }
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) home.findViewById(R.id.home_tabLayout)).getTabAt(3).select();
        // Running the main looper lets the tab change attach the fourth fragment before
        // getFragments() is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Index 3 is read both as the tab and as the fragment, so this relies on each tab adding
        // its fragment in the same order.
        View mine = home.getSupportFragmentManager().getFragments().get(3).getView();
        TextView name = mine.findViewById(R.id.tv_name);
        // The other fields are compared only after the points text has become "120".
        waitUntil("the user's points", () -> "120".equals(((TextView) mine.findViewById(R.id.tv_integral_num)).getText().toString()));
        assertEquals("张师傅", name.getText().toString());
        assertEquals("2", ((TextView) mine.findViewById(R.id.tv_card_num)).getText().toString());
        assertEquals("35.50", ((TextView) mine.findViewById(R.id.tv_balance_num)).getText().toString());
        // A driver_status of "1" shows the driver-certification row and hides the
        // car-certification row, as the two asserts check.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_driver_cer).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.ll_car_cer).getVisibility());

        EasyRecyclerView grid = mine.findViewById(R.id.easyrecycleview_action);
        assertTrue(texts(grid).containsAll(java.util.Arrays.asList("司机认证", "我的车辆", "银行卡", "我的预约", "我的账单", "我的社区")));
        // Child 1 is the grid's second cell; with the order listed above it is "我的车辆", which opens
        // CarManageActivity.
        grid.getRecyclerView().getChildAt(1).performClick();
        assertEquals(CarManageActivity.class.getName(), nextStarted(home).getComponent().getClassName());

        // signed out: each entry leads to the login screen instead; the user info answers that are
        // still on their way would store the token again, so they come first
        quiet();
        SPUtils.put(MyApplication.getInstances(), "token", "");
        tap(mine.findViewById(R.id.ll_setting));
        assertEquals(LoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        // The same cell that opened CarManageActivity while signed in now has to lead to the login
        // screen.
        grid.getRecyclerView().getChildAt(1).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        // This runs the work still queued on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
