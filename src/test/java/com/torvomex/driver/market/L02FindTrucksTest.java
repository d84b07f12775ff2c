/*
 * Three consignor-side tests on the trucks that drivers post. Each seeds a truck with C11's helper
 * and posts it with C12's helper, then starts a consignor account and reads the truck list, a
 * filter popup or the detail page. The first filters by province and by district, then books
 * through the detail page and checks the stored order. The second has another consignor book the
 * post while the detail is open and expects a refusal. The third sets and clears a departure-day
 * filter.
 */
package com.torvomex.driver.market;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.market.Steps.row;
import static com.torvomex.driver.market.Steps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.AppSupport;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.consignor.ConsignorMainActivity;
import com.torvomex.driver.ui.order.ConsignorTruckDetailActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** L02: a consignor finds the trucks that drivers post, filters them by origin and departure day and books one. */
@RunWith(RobolectricTestRunner.class)
public class L02FindTrucksTest {

    @Test
    public void consignorFindsAndBooksATruck() {
        Store.User driver = AppSupport.user("13920001301", "1");
        String truck = C11PostEmptyTruckTest.truck(driver, "冀A13011");
        // Only this post is booked later; the one from 山东省 shows that the province filter drops
        // it.
        Object wanted = C12MyReservationsTest.post(driver, truck, "广东省", "深圳市", "河北省", "唐山市");
        C12MyReservationsTest.post(driver, truck, "山东省", "青岛市", "北京市", "北京市");
        ConsignorMainActivity main = Steps.start("13920001302", "2");
        RecyclerView list = Steps.list(main.getWindow().getDecorView(), R.id.easyrecycleview);
        // Rows are matched by origin, with province and city joined.
        waitUntil("the trucks", () -> row(list, "广东省深圳市") != null && row(list, "山东省青岛市") != null);
        // The seeded truck's length and category appear as labels separated by two spaces.
        assertTrue(Steps.has(row(list, "广东省深圳市"), "9.6米  厢式"));

        // a filter picked while the first pages load would be overtaken by their answers
        AppSupport.quiet();
        tap(main.findViewById(R.id.sort1));
        // Tapping the province, then "全部" within it, filters by the whole province.
        tap(row(Steps.list(Steps.popup(), R.id.recyclerView), "广东省"));
        tap(row(Steps.list(Steps.popup(), R.id.recyclerView), "全部"));
        // The 山东省 post must leave the list while the 广东省 one stays.
        waitUntil("the trucks from 广东省", () -> row(list, "山东省青岛市") == null && row(list, "广东省深圳市") != null);
        // a district finds the posts of its city (posts are stored without a district)
        tap(main.findViewById(R.id.sort1));
        // City, then district; the post stored with city only must still be found.
        tap(row(Steps.list(Steps.popup(), R.id.recyclerView), "深圳市"));
        tap(row(Steps.list(Steps.popup(), R.id.recyclerView), "福田区"));
        // Here quiet is the only wait before the list is checked, so the district filter's answer
        // must have arrived by then.
        AppSupport.quiet();
        assertTrue(row(list, "广东省深圳市") != null);
        tap(row(list, "广东省深圳市"));
        ConsignorTruckDetailActivity detail = follow(main);
        View screen = detail.getWindow().getDecorView();
        // The load time is the date C12 posts with, and the driver's phone must be shown.
        waitUntil("the detail", () -> texts(screen).contains("装货时间：2030-08-01") && texts(screen).contains("13920001301"));
        tap(detail.findViewById(R.id.tv_bottom_right));

        waitUntil("the booking", () -> Steps.shows("订车成功"));
        Map<String, Object> o = AppSupport.last("vehicle_source_orders");
        assertEquals(wanted, o.get("vehicle_source_id"));
        assertEquals(AppSupport.user("13920001302", "2").s("user_id"), o.get("user_id"));
        // The new order carries status "1" and the booking consignor's user id.
        assertEquals("1", o.get("order_status"));
    }

    @Test
    public void truckBookedMeanwhileIsRefused() {
        Store.User driver = AppSupport.user("13920001303", "1");
        Object post = C12MyReservationsTest.post(driver, C11PostEmptyTruckTest.truck(driver, "冀A13031"), "北京市", "北京市", "广东省", "深圳市");
        ConsignorMainActivity main = Steps.start("13920001304", "2");
        // Opens the detail directly by intent, with the post id as a string extra.
        main.startActivity(new Intent(main, ConsignorTruckDetailActivity.class).putExtra("vehicle_source_id", String.valueOf(post)));
        ConsignorTruckDetailActivity detail = follow(main);
        waitUntil("the detail", () -> texts(detail.getWindow().getDecorView()).contains("13920001303"));
        // Another consignor books the post through the server while the detail page is already
        // shown, so the page is out of date when its button is tapped.
        AppSupport.call(AppSupport.user("13920001305", "2"), "vehicle/source_book", "vehicle_source_id", String.valueOf(post));
        tap(detail.findViewById(R.id.tv_bottom_right));
        // The second booking is refused, and the app shows the refusal as a toast.
        waitUntil("the refusal", () -> ShadowToast.showedToast("该车源已被预订"));
    }

    @Test
    public void departureDayFiltersTheTrucks() {
        Store.User driver = AppSupport.user("13920001306", "1");
        C12MyReservationsTest.post(driver, C11PostEmptyTruckTest.truck(driver, "冀A13061"), "广东省", "深圳市", "河北省", "唐山市");
        ConsignorMainActivity main = Steps.start("13920001307", "2");
        RecyclerView list = Steps.list(main.getWindow().getDecorView(), R.id.easyrecycleview);
        waitUntil("the trucks", () -> row(list, "广东省深圳市") != null);
        AppSupport.quiet();
        tap(main.findViewById(R.id.sort3));
        tap(Steps.popup(), "今天");
        tap(Steps.popup(), "确定");
        // The post leaves on 2030-08-01, so "today" matches no truck.
        // RecyclerArrayAdapter.getCount counts data entries only.
        waitUntil("no truck leaving today", () -> ((RecyclerArrayAdapter) list.getAdapter()).getCount() == 0);
        // a day tapped off again is no longer sent
        tap(main.findViewById(R.id.sort3));
        tap(Steps.popup(), "今天");
        tap(Steps.popup(), "确定");
        // With the day tapped off, the post is listed again.
        waitUntil("the trucks of any day", () -> row(list, "广东省深圳市") != null);
    }
}
