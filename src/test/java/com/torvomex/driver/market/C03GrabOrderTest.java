/*
 * Checks grabbing on the view home's goods tab. viewHome signs a driver in and opens that tab. A
 * successful grab creates a waybill tied to the goods and the driver and sets the goods status to
 * "2". When another driver has already grabbed the goods through the server, the tap is refused
 * with a toast and only the first driver gets a waybill.
 */
package com.torvomex.driver.market;

import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.market.Steps.row;
import static com.torvomex.driver.market.Steps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.torvomex.driver.AppSupport;
import com.torvomex.driver.R;
import com.torvomex.driver.view.home.MainActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** C03: a driver grabs a goods source in the goods hall of the view home; it becomes his waybill. */
@RunWith(RobolectricTestRunner.class)
public class C03GrabOrderTest {

    /** The view home (opened by the view login), on its goods hall tab (tab 1). */
    static MainActivity viewHome(String phone) {
        // Steps.start signs the driver in; the view home is then opened separately.
        Steps.start(phone, "1");
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((ViewPager) main.findViewById(R.id.homeViewPager)).setCurrentItem(1);
        // Applies the page switch so the goods tab's views exist.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void grabbedGoodsBecomeTheDriversWaybill() {
        Store.User consignor = AppSupport.user("13920000201", "2");
        Map<String, Object> g = Steps.goods(consignor, "31", "1800", "河北省 唐山市 路南区", "广东省 广州市 越秀区");
        MainActivity main = viewHome("13920000202");
        RecyclerView list = Steps.list(main.getWindow().getDecorView(), R.id.recycleView);
        waitUntil("the goods", () -> row(list, "食品 31吨") != null);
        // Taps the "抢单" button inside the row, not the row itself.
        tap(row(list, "食品 31吨"), "抢单");

        // Waiting for "1800元" on screen marks the grab as done before the store is read.
        waitUntil("the grab", () -> Steps.shows("1800元"));
        // last reads the newest waybill, which has to be the one this grab created.
        Map<String, Object> w = AppSupport.last("waybills");
        assertEquals(g.get("goods_source_id"), w.get("goods_source_id"));
        assertEquals(AppSupport.user("13920000202", "1").s("user_id"), w.get("user_id"));
        // vehicle_status "1" is the state a fresh waybill is expected to start in.
        assertEquals("1", w.get("vehicle_status"));
        assertEquals("2", g.get("goods_status"));
    }

    @Test
    public void goodsGrabbedMeanwhileIsRefused() {
        Store.User consignor = AppSupport.user("13920000201", "2");
        Map<String, Object> g = Steps.goods(consignor, "32", "1900", "河北省 唐山市 路南区", "广东省 广州市 越秀区");
        MainActivity main = viewHome("13920000203");
        RecyclerView list = Steps.list(main.getWindow().getDecorView(), R.id.recycleView);
        waitUntil("the goods", () -> row(list, "食品 32吨") != null);
        // A second driver grabs the same goods directly on the server while this list still shows
        // it.
        AppSupport.call(AppSupport.user("13920000204", "1"), "goods/driver_seckill", "goods_line_id", String.valueOf(g.get("goods_source_id")));
        tap(row(list, "食品 32吨"), "抢单");
        // The late grab is answered with the "该货源已被抢" toast.
        waitUntil("the refusal", () -> ShadowToast.showedToast("该货源已被抢"));
        assertEquals(1, Steps.mine("waybills", AppSupport.user("13920000204", "1")).size());
        // The refused driver ends with no waybill, and the first grabber keeps exactly one.
        assertEquals(0, Steps.mine("waybills", AppSupport.user("13920000203", "1")).size());
    }
}
