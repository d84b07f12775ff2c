/*
 * Checks the consignor service hall. The test waits until the action grid holds the five entries
 * the server sends, then reads the texts of both grids. It then clicks entries and inspects the
 * intent each click starts. Clicks go through Consignor.click, which runs the main looper so that
 * ButterKnife re-enables its listeners between clicks. Clearing the stored token at the end makes
 * the first entry start LoginActivity instead of its own screen.
 */
package com.torvomex.driver.consignor;

import static com.torvomex.driver.AppSupport.nextStarted;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.torvomex.driver.R;
import com.torvomex.driver.ui.consignor.ConsignorBuyVipActivity;
import com.torvomex.driver.ui.consignor.ConsignorMainActivity;
import com.torvomex.driver.ui.consignor.ConsignorRechargeActivity;
import com.torvomex.driver.ui.consignor.ConsignorServiceFragment;
import com.torvomex.driver.ui.consignor.service.QueryCarActivity;
import com.torvomex.driver.ui.user.LoginActivity;
import com.torvomex.driver.utils.SPUtils;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** L07: the service hall lists the server's entries in two grids; an entry opens its screen by mark. */
@RunWith(RobolectricTestRunner.class)
public class L07ServiceHallTest {

    @Test
    public void entriesOpenTheirScreensOnlyWhenSignedIn() {
        ConsignorMainActivity home = Consignor.home("13980000701");
        View hall = Consignor.tab(home, ConsignorServiceFragment.class).getView();
        // Consignor.list lays the grid out 20000 pixels tall, so every entry gets a view holder.
        // The count is polled because the entries arrive from the server.
        waitUntil("the entries", () -> Consignor.list(hall, R.id.easyrecycleview_action).getAdapter().getItemCount() == 5);
        assertEquals(Arrays.asList("车辆查询", "证件查询", "轨迹查询", "查询充值", "我的资产"),
                texts(Consignor.list(hall, R.id.easyrecycleview_action)));
        assertEquals(Arrays.asList("会员专享查询优惠", "开通会员", "续费VIP会员", "会员续期"),
                texts(Consignor.list(hall, R.id.easyrecycleview_activity)));
        // The activity grid has entries here, and the tip above it is visible.
        assertEquals(View.VISIBLE, hall.findViewById(R.id.tv_activity_tip).getVisibility());

        Consignor.click(Consignor.row(hall, R.id.easyrecycleview_action, 0));
        Intent query = nextStarted(home);
        assertEquals(QueryCarActivity.class.getName(), query.getComponent().getClassName());
        // The query entry passes its own label as the title extra.
        assertEquals("车辆查询", query.getStringExtra("title"));
        // The entry at index 3 opens the recharge screen with type "3", the same extra the query
        // screen's recharge prompt sends.
        Consignor.click(Consignor.row(hall, R.id.easyrecycleview_action, 3));
        Intent recharge = nextStarted(home);
        assertEquals(ConsignorRechargeActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals("3", recharge.getStringExtra("type"));
        Consignor.click(Consignor.row(hall, R.id.easyrecycleview_activity, 0));
        assertEquals(ConsignorBuyVipActivity.class.getName(), nextStarted(home).getComponent().getClassName());

        // An empty token counts as signed out. The same entry that opened the query screen now
        // starts LoginActivity.
        SPUtils.put(home, "token", "");
        Consignor.click(Consignor.row(hall, R.id.easyrecycleview_action, 0));
        assertEquals(LoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }
}
