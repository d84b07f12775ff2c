/*
 * Checks that a route's own goods page matches on destination as well as origin. Two sources leave
 * 深圳市, but only one reaches the route's 石家庄市. The route is seeded by a server call, and its goods
 * page is reached by tapping the row container on the routes page.
 */
package com.torvomex.driver.market;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.market.Steps.row;
import static com.torvomex.driver.market.Steps.tap;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvomex.driver.AppSupport;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.goods.AlwaysRouteActivity;
import com.torvomex.driver.ui.home.MainActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C09: a frequent route's page lists the goods on that route. */
@RunWith(RobolectricTestRunner.class)
public class C09RouteGoodsTest {

    @Test
    public void routePageListsOnlyItsGoods() {
        Store.User driver = AppSupport.user("13920000901", "1");
        Store.User consignor = AppSupport.user("13920000902", "2");
        AppSupport.call(driver, "goods/add_route", "source_province", "广东省", "source_city", "深圳市",
                "destination_province", "河北省", "destination_city", "石家庄市", "vehicle_length_id", "2", "vehicle_category_id", "2");
        Steps.goods(consignor, "91", "1200", "广东省 深圳市 福田区", "河北省 石家庄市 桥西区");
        Steps.goods(consignor, "92", "1200", "广东省 深圳市 福田区", "河北省 唐山市 路南区");
        MainActivity main = Steps.start("13920000901", "1");
        RecyclerView routes = Steps.list(C08AddRouteTest.routes(main).getView(), R.id.easyrecycleview);
        waitUntil("the route", () -> row(routes, "深圳市") != null);
        tap(row(routes, "深圳市").findViewById(R.id.rl_container));
        AlwaysRouteActivity page = follow(main);
        RecyclerView goods = Steps.list(page.getWindow().getDecorView(), R.id.easyrecycleview);
        // Goods rows are told apart by the suffix 91 or 92, the second argument given to
        // Steps.goods above.
        waitUntil("the goods on the route", () -> row(goods, "求6.8米高栏 91") != null);
        // Source 92 goes to 唐山市, off the route, so no row for it may appear once 91 has loaded.
        assertNull(row(goods, "求6.8米高栏 92"));
    }
}
