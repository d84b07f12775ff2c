/*
 * Opens my assets from the Mine tab after setting the user's query count on the server. It checks
 * that the three rows show the counts the server holds, then taps rows 0, 2 and 1 and checks the
 * screen each one starts. The last tap ends at the truck recharge screen, which is passed type 2.
 */
package com.torvomex.driver.consignor;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.nextStarted;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torvomex.driver.R;
import com.torvomex.driver.ui.consignor.ConfirmTruckRechargeActivity;
import com.torvomex.driver.ui.consignor.ConsignorMainActivity;
import com.torvomex.driver.ui.consignor.ConsignorMineFragment;
import com.torvomex.driver.ui.consignor.ConsignorRechargeActivity;
import com.torvomex.driver.ui.consignor.QueryTruckCountActivity;
import com.torvomex.driver.ui.consignor.auth.ConsignorAssetsActivity;
import com.torvomex.driver.ui.mine.MyBankCardActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** L11: my assets show the counts the server holds; each row opens its screen by mark. */
@RunWith(RobolectricTestRunner.class)
public class L11AssetsTest {

    @Test
    public void assetsShowRemainingCountsAndOpenTheirScreens() {
        ConsignorMainActivity home = Consignor.home("13980001101");
        // The count is set after home opens but before assets open, so the assets request reads 7,
        // while the unset truck count shows 0.
        synchronized (server().store()) {
            server().store().userByPhone("13980001101").put("query_count", "7");
        }
        Consignor.click(Consignor.tab(home, ConsignorMineFragment.class).getView().findViewById(R.id.ll_assets_click));
        ConsignorAssetsActivity assets = follow(home);
        View root = assets.getWindow().getDecorView();
        // The adapter's item count is polled because the rows are bound only after the server
        // answers.
        waitUntil("the rows", () -> Consignor.list(root, R.id.easyrecyclerview).getAdapter().getItemCount() == 3);
        // texts reads the whole window: the title, then a label, a remainder and a records link
        // for each row.
        assertEquals(Arrays.asList("我的资产", "我的银行卡", "管理提现银行卡", "订车次数", "剩余0次", "订车充值记录",
                "查询次数", "剩余7次", "查询充值记录"), texts(root));

        // Row 0 only starts the bank card screen, so that screen is checked just by its class
        // name.
        Consignor.click(Consignor.row(root, R.id.easyrecyclerview, 0));
        assertEquals(MyBankCardActivity.class.getName(), nextStarted(assets).getComponent().getClassName());
        // Row 2 is the query row, and its counts screen is identified by its title.
        Consignor.click(Consignor.row(root, R.id.easyrecyclerview, 2));
        QueryTruckCountActivity queries = follow(assets);
        assertEquals("轨迹查询统计", ((TextView) queries.findViewById(R.id.tv_title_content)).getText().toString());
        Consignor.click(Consignor.row(root, R.id.easyrecyclerview, 1));
        ConfirmTruckRechargeActivity trucks = follow(assets);
        // The truck confirm screen's recharge button passes type 2 to ConsignorRechargeActivity.
        Consignor.click(trucks.findViewById(R.id.tv_recharge));
        Intent recharge = nextStarted(trucks);
        assertEquals(ConsignorRechargeActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals("2", recharge.getStringExtra("type"));
    }
}
