/*
 * Opens a goods source's detail from each hall. In the old hall the detail shows origin and
 * freight, and the contact button dials the consignor's phone. In the view hall the bid detail's
 * grab button changes the stored goods' status.
 */
package com.torvomex.driver.market;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.nextStarted;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.market.Steps.row;
import static com.torvomex.driver.market.Steps.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvomex.driver.AppSupport;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.goods.GoodsDetailActivity;
import com.torvomex.driver.ui.home.MainActivity;
import com.torvomex.driver.view.goods.BidGoodsDetailActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** C02: a goods source's detail, from either goods hall; call the consignor, or grab from it. */
@RunWith(RobolectricTestRunner.class)
public class C02GoodsDetailTest {

    @Test
    public void detailShowsTheGoodsAndCallsTheConsignor() {
        Store.User consignor = AppSupport.user("13920000601", "2");
        // Freight "1500" is what goods_detail_freight must show, and this origin renders as
        // "山东省济南市历下区".
        Steps.goods(consignor, "71", "1500", "山东省 济南市 历下区", "北京市 北京市 朝阳区");
        MainActivity main = Steps.start("13920000602", "1");
        RecyclerView list = Steps.list(C01BrowseGoodsTest.hall(main).getView(), R.id.easyrecycleview);
        waitUntil("the goods", () -> row(list, "求6.8米高栏 71") != null);
        tap(row(list, "求6.8米高栏 71"));
        // follow returns the activity that main just started, here the goods detail.
        GoodsDetailActivity detail = follow(main);
        View screen = detail.getWindow().getDecorView();
        // The detail fills in after a server answer, so the test waits for the origin text rather
        // than asserting right away.
        waitUntil("the detail", () -> texts(screen).contains("发货地：山东省济南市历下区"));
        assertEquals("1500", ((android.widget.TextView) detail.findViewById(R.id.goods_detail_freight)).getText().toString());
        tap(detail.findViewById(R.id.goods_detail_connect));
        Intent call = nextStarted(detail);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The number dialled is the consignor's own phone.
        assertEquals("tel:13920000601", call.getDataString());
    }

    @Test
    public void bidDetailGrabsTheGoods() {
        Store.User consignor = AppSupport.user("13920000601", "2");
        // g is the stored goods record, so later status changes are visible through it.
        Map<String, Object> g = Steps.goods(consignor, "72", "1600", "山东省 济南市 历下区", "北京市 北京市 朝阳区");
        com.torvomex.driver.view.home.MainActivity main = C03GrabOrderTest.viewHome("13920000603");
        RecyclerView list = Steps.list(main.getWindow().getDecorView(), R.id.recycleView);
        waitUntil("the goods", () -> row(list, "食品 72吨") != null);
        tap(row(list, "食品 72吨"));
        BidGoodsDetailActivity detail = follow(main);
        View screen = detail.getWindow().getDecorView();
        // Both freight and origin must be present before the grab button is used.
        waitUntil("the detail", () -> texts(screen).contains("1600元") && texts(screen).contains("济南市历下区"));
        tap(screen, "立即抢单");
        // Status "2" is the same value C03 expects after a successful grab.
        waitUntil("the grab", () -> "2".equals(g.get("goods_status")));
    }
}
