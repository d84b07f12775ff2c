/*
 * Opens the service hall's "我要卖车" screen for a signed-in user, checks its title and its five list
 * items, and taps the publish row to open PubSaleTruckActivity.
 */
package com.torvomex.driver.mall;

import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.mall.MallSupport.hallScreen;
import static com.torvomex.driver.mall.MallSupport.started;
import static com.torvomex.driver.mall.MallSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.message.oldcar.IWantSaleTruckActivity;
import com.torvomex.driver.ui.message.oldcar.PubSaleTruckActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J01: the service hall's "sell a truck" screen lists its (placeholder) trucks and opens the sale form. */
@RunWith(RobolectricTestRunner.class)
public class J01SaleTruckTest {

    @Test
    public void saleScreenOpensTheSaleForm() {
        IWantSaleTruckActivity sale = hallScreen("13990000201", "我要卖车");
        assertTrue(texts(sale.getWindow().getDecorView()).contains("我要卖车"));
        // The adapter's count is used rather than the RecyclerView's child count, so rows that are
        // not laid out are counted as well.
        assertEquals(5, ((EasyRecyclerView) sale.findViewById(R.id.easyrecycleview)).getAdapter().getItemCount());
        tap(sale, R.id.ll_pub_buy_truck);
        // The form must not be finishing right after it is opened.
        PubSaleTruckActivity form = open(started(sale, PubSaleTruckActivity.class));
        assertTrue(!form.isFinishing());
    }
}
