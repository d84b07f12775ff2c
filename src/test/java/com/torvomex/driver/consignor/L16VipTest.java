/*
 * Opens VIP renewal from the Mine tab and checks that the top and bottom lists hold four rows
 * each. It taps center row 1 to open the count pack screen, whose buy image is gone. It then opens
 * the buy VIP screen directly with a title extra and checks its six rows.
 */
package com.torvomex.driver.consignor;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.open;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.torvomex.driver.R;
import com.torvomex.driver.ui.consignor.ConsignorBuyVipActivity;
import com.torvomex.driver.ui.consignor.ConsignorMainActivity;
import com.torvomex.driver.ui.consignor.ConsignorMineFragment;
import com.torvomex.driver.ui.consignor.ConsignorVipNumberActivity;
import com.torvomex.driver.ui.consignor.ReNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** L16: VIP renewal lists its placeholder packs; a pack opens the count pack page, whose buy button is hidden. */
@RunWith(RobolectricTestRunner.class)
public class L16VipTest {

    @Test
    public void renewalOpensTheCountPackWithoutBuyButton() {
        ConsignorMainActivity home = Consignor.home("13980001601");
        Consignor.click(Consignor.tab(home, ConsignorMineFragment.class).getView().findViewById(R.id.rl_open));
        ReNewActivity renew = follow(home);
        View root = renew.getWindow().getDecorView();
        assertEquals(4, Consignor.list(root, R.id.easyrecycleview_top).getAdapter().getItemCount());
        assertEquals(4, Consignor.list(root, R.id.easyrecycleview_bottom).getAdapter().getItemCount());
        // A row of the center list, not the top or bottom one, is what starts the pack screen.
        Consignor.click(Consignor.row(root, R.id.easyrecycleview_center, 1));
        ConsignorVipNumberActivity pack = follow(renew);
        // GONE rather than INVISIBLE, so the buy image takes no space.
        assertEquals(View.GONE, pack.findViewById(R.id.iv_buy).getVisibility());

        // Started directly with open, using home as the Intent's context.
        ConsignorBuyVipActivity buy = open(new Intent(home, ConsignorBuyVipActivity.class).putExtra("title", "开通会员"));
        assertEquals(6, Consignor.list(buy.getWindow().getDecorView(), R.id.easyrecycleview).getAdapter().getItemCount());
    }
}
