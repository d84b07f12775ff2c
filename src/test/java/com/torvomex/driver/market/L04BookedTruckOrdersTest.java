/*
 * Seeds two truck sources for one user and books both as a second user through server calls, then
 * drives the second user's orders screen. The first booking is opened and cancelled through its
 * confirm dialog, and the server records are checked. The second booking is opened and its review
 * is submitted empty to get the refusal toast, then submitted with a rating and text. The newest
 * review record is then checked field by field. ordersPage is also used by L05 to reach the other
 * page of the same tab.
 */
package com.torvomex.driver.market;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.market.Steps.row;
import static com.torvomex.driver.market.Steps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.torvomex.driver.AppSupport;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.consignor.ConsignorMainActivity;
import com.torvomex.driver.ui.consignor.ConsignorOrderBookedActivity;
import com.torvomex.driver.ui.order.OrderCommentActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** L04: the consignor's booked trucks: a booking is cancelled, a done one is reviewed. */
@RunWith(RobolectricTestRunner.class)
public class L04BookedTruckOrdersTest {

    /** Page p of the orders tab (tab 1): 0 the booked trucks, 1 my published goods. */
    static View ordersPage(ConsignorMainActivity main, int p) {
        // Index 1 of the activity's fragments is taken as the orders tab, and that tab's child
        // fragments as its pages; either get throws if the fragments are not attached yet.
        Fragment tab = main.getSupportFragmentManager().getFragments().get(1);
        List<Fragment> pages = tab.getChildFragmentManager().getFragments();
        return pages.get(p).getView();
    }

    @Test
    public void bookingIsCancelledAndADoneOneReviewed() {
        Store.User driver = AppSupport.user("13920001401", "1");
        Store.User consignor = AppSupport.user("13920001402", "2");
        String truck = C11PostEmptyTruckTest.truck(driver, "冀A14011");
        Object coming = C12MyReservationsTest.post(driver, truck, "北京市", "北京市", "河北省", "唐山市");
        AppSupport.call(driver, "vehicle/create", "expect_time", "2020-05-01", "vehicle_id", truck, "source_province", "山东省",
                "source_city", "济南市", "destination_province", "广东省", "destination_city", "深圳市",
                "contact_realname", "李师傅", "contact_phone", "13920001401");
        // The id comes from the newest vehicle source, so this read must follow the create call
        // directly, with no other source created in between.
        Object done = AppSupport.last("vehicle_sources").get("vehicle_source_id");
        AppSupport.call(consignor, "vehicle/source_book", "vehicle_source_id", String.valueOf(coming));
        AppSupport.call(consignor, "vehicle/source_book", "vehicle_source_id", String.valueOf(done));
        ConsignorMainActivity main = Steps.start("13920001402", "2");
        RecyclerView list = Steps.list(ordersPage(main, 0), R.id.easyrecycleview);
        // row also scrolls through the adapter's data rows, so both bookings are found even if one
        // lies off screen.
        waitUntil("the bookings", () -> row(list, "北京市北京市") != null && row(list, "山东省济南市") != null);

        tap(row(list, "北京市北京市"));
        ConsignorOrderBookedActivity booked = follow(main);
        waitUntil("the booking", () -> texts(booked.getWindow().getDecorView()).contains("已订车"));
        tap(booked.findViewById(R.id.tv_bottom_right));
        tap(Steps.dialog(), "确定");
        waitUntil("the cancel", () -> Steps.shows("取消成功"));
        // get(0) is the consignor's first order record, booked first above, which is the booking
        // just cancelled; the driver's first source is likewise the one that booking took.
        assertEquals("2", Steps.mine("vehicle_source_orders", consignor).get(0).get("order_status"));
        assertEquals("0", Steps.mine("vehicle_sources", driver).get(0).get("reply_status"));

        tap(row(list, "山东省济南市"));
        ConsignorOrderBookedActivity doneOrder = follow(main);
        waitUntil("the done booking", () -> texts(doneOrder.getWindow().getDecorView()).contains("已完成"));
        tap(doneOrder.findViewById(R.id.tv_bottom_right));
        OrderCommentActivity review = follow(doneOrder);
        tap(review.findViewById(R.id.tv_submit));
        assertTrue(ShadowToast.showedToast("请选择评价"));
        tap(review.findViewById(R.id.ll_best));
        ((EditText) review.findViewById(R.id.et_suggest)).setText("准时装货");
        tap(review.findViewById(R.id.tv_submit));
        waitUntil("the review", () -> Steps.shows("评价成功"));
        Map<String, Object> r = AppSupport.last("reviews");
        // These are the codes the review screen sends with ll_best chosen; L06 gets appraise "2"
        // for ll_common.
        assertEquals("3", r.get("review_type"));
        assertEquals("3", r.get("appraise"));
        assertEquals("准时装货", r.get("content"));
        assertEquals("冀A14011", r.get("plate_number"));
        assertEquals(driver.s("user_id"), r.get("reviewed_id"));
    }
}
