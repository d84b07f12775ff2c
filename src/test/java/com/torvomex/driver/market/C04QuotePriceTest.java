/*
 * Checks quoting on the view home's goods tab. The quote dialog rejects an empty price with a
 * toast. A confirmed price becomes a stored goods order for that goods and driver.
 */
package com.torvomex.driver.market;

import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.market.Steps.row;
import static com.torvomex.driver.market.Steps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.torvomex.driver.AppSupport;
import com.torvomex.driver.R;
import com.torvomex.driver.view.home.MainActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** C04: a driver quotes a price for a goods source that asks for quotes. */
@RunWith(RobolectricTestRunner.class)
public class C04QuotePriceTest {

    @Test
    public void quoteIsStoredForTheGoodsSource() {
        Store.User consignor = AppSupport.user("13920000301", "2");
        // Freight "0" is used for a goods source that takes quotes.
        Map<String, Object> g = Steps.goods(consignor, "41", "0", "广东省 深圳市 南山区", "北京市 北京市 东城区");
        MainActivity main = C03GrabOrderTest.viewHome("13920000302");
        RecyclerView list = Steps.list(main.getWindow().getDecorView(), R.id.recycleView);
        waitUntil("the goods", () -> row(list, "食品 41吨") != null);
        // Taps the row's "报价" button, which opens the quote dialog.
        tap(row(list, "食品 41吨"), "报价");
        View dialog = Steps.dialog();
        tap(dialog.findViewById(R.id.tvConfrim));
        // Confirming with an empty price shows "请输入报价" and creates no order.
        assertTrue(ShadowToast.showedToast("请输入报价"));
        ((EditText) dialog.findViewById(R.id.etOfferPrice)).setText("2100");
        tap(dialog.findViewById(R.id.tvConfrim));

        // The "提交成功" text marks the quote as accepted before the store is read.
        waitUntil("the quote", () -> Steps.shows("提交成功"));
        Map<String, Object> o = AppSupport.last("goods_orders");
        assertEquals(g.get("goods_source_id"), o.get("goods_source_id"));
        assertEquals(AppSupport.user("13920000302", "1").s("user_id"), o.get("user_id"));
        // order_type "1" is expected for a quote, and the price is stored as the string "2100".
        assertEquals("1", o.get("order_type"));
        assertEquals("2100", o.get("unit_freight"));
    }
}
