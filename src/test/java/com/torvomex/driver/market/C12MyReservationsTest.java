/*
 * Checks that the reservations screen lists only the driver's posts not yet booked. It also checks
 * that a post's detail shows it as pending with its unload address. Two posts are made for one
 * truck through vehicle/create, and a separate consignor account books the second, so that one
 * must be left out.
 */
package com.torvomex.driver.market;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.market.Steps.row;
import static com.torvomex.driver.market.Steps.tap;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvomex.driver.AppSupport;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.mine.reserve.MyReserveActivity;
import com.torvomex.driver.ui.mine.reserve.ReserveDetailActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** C12: the driver's reservations waiting for a reply, and one's detail. */
@RunWith(RobolectricTestRunner.class)
public class C12MyReservationsTest {

    /** A truck post of the driver (C11). */
    static Object post(Store.User driver, String vehicle, String fromProvince, String fromCity, String toProvince, String toCity) {
        // Every post uses the same expected date, contact name and note; only the truck and the
        // places vary.
        AppSupport.call(driver, "vehicle/create", "expect_time", "2030-08-01", "vehicle_id", vehicle,
                "source_province", fromProvince, "source_city", fromCity, "destination_province", toProvince,
                "destination_city", toCity, "contact_realname", "张师傅", "contact_phone", driver.s("phone"), "note", "可拼车");
        // Returns the id of the last row in vehicle_sources, taken as the post just made, so no
        // other source may be added between the two calls.
        return AppSupport.last("vehicle_sources").get("vehicle_source_id");
    }

    @Test
    public void pendingReservationsAndTheirDetail() {
        Store.User driver = AppSupport.user("13920001201", "1");
        String truck = C11PostEmptyTruckTest.truck(driver, "冀A12011");
        post(driver, truck, "河北省", "石家庄市", "广东省", "广州市");
        Object booked = post(driver, truck, "北京市", "北京市", "山东省", "济南市");
        // Booking the second post is what removes it from the pending list.
        AppSupport.call(AppSupport.user("13920001202", "2"), "vehicle/source_book", "vehicle_source_id", String.valueOf(booked));
        // Starting signs the driver in before the screen is opened by intent.
        Steps.start("13920001201", "1");
        // the intent that the "我的预约" entry of the Mine tab sends
        MyReserveActivity reservations = open(new Intent(RuntimeEnvironment.getApplication(), MyReserveActivity.class));
        RecyclerView list = Steps.list(reservations.getWindow().getDecorView(), R.id.easyrecycleview);
        // Row text joins province and city with no space, so 河北省 and 石家庄市 give "预约装货地：河北省石家庄市".
        waitUntil("the pending post", () -> row(list, "预约装货地：河北省石家庄市") != null);
        assertNull(row(list, "预约装货地：北京市北京市"));
        tap(row(list, "预约装货地：河北省石家庄市"));
        ReserveDetailActivity detail = follow(reservations);
        View screen = detail.getWindow().getDecorView();
        // The detail must show both the pending status "待回复" and the unload address, read from all
        // texts in the window.
        waitUntil("the detail", () -> texts(screen).contains("待回复") && texts(screen).contains("预约卸货地址：广东省广州市"));
    }
}
