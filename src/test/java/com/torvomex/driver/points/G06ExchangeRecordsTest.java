/*
 * Three tests cover exchange records on both UIs. The exchanged helper gives each test the same
 * start: a signed-in user with one address and one order for goods 4, made through the API, which
 * spends the day's 5 points. Tests reach the records from MyIntegralActivity, from
 * ExchangeRecordActivity directly, or from ExchangeSuccessActivity. They follow a row to its
 * detail and check the order, a repeat exchange, or deletion, confirming each deletion in the
 * app's dialog. Order counts come from the server table, filtered to the test's user.
 */
package com.torvomex.driver.points;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.points.Points.address;
import static com.torvomex.driver.points.Points.call;
import static com.torvomex.driver.points.Points.click;
import static com.torvomex.driver.points.Points.count;
import static com.torvomex.driver.points.Points.dialogOf;
import static com.torvomex.driver.points.Points.form;
import static com.torvomex.driver.points.Points.row;
import static com.torvomex.driver.points.Points.signToday;
import static com.torvomex.driver.points.Points.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.ui.message.integral.ExchangeRecordActivity;
import com.torvomex.driver.ui.mine.integral.MyIntegralActivity;
import com.torvomex.driver.view.mine.ExchangeSuccessActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

/** G06: the exchange records: list, detail, exchange again, delete; view: my exchanges and detail. */
@RunWith(RobolectricTestRunner.class)
public class G06ExchangeRecordsTest {

    /** Signs in, earns the day's points and exchanges the 5-point item (goods 4) for them. */
    private static Store.User exchanged(String phone) {
        Store.User user = signIn(phone, "1");
        signToday();
        address("孙七");
        String addressId = call(Api.getDefault().receive_address_list(form())).get(0).getId();
        // The order is made through integral_exchange, using the id of the one address just added.
        call(Api.getDefault().integral_exchange(form("goods_id", "4", "user_address_id", addressId)));
        return user;
    }

    private static long orders(Store.User user) {
        // Filtering by user_id leaves other users' orders out of the count, since the table holds
        // every user's orders.
        return server().store().table("exchange_orders").stream().filter(o -> o.get("user_id").equals(user.s("user_id"))).count();
    }

    @Test
    public void recordDetailAndExchangeAgain() {
        Store.User user = exchanged("13960000601");
        // The last row is the order exchanged just before; its order_no is checked on the detail
        // screen.
        Map<String, Object> order = server().store().table("exchange_orders").get(server().store().table("exchange_orders").size() - 1);
        MyIntegralActivity mine = open(new Intent(RuntimeEnvironment.getApplication(), MyIntegralActivity.class));
        mine.findViewById(R.id.tv_right).performClick();
        Activity records = follow(mine);
        waitUntil("the record", () -> texts(records.findViewById(R.id.easyrecycleview)).contains("防滑手套"));
        assertTrue(texts(row(records.findViewById(R.id.easyrecycleview), "防滑手套")).contains("5积分"));

        row(records.findViewById(R.id.easyrecycleview), "防滑手套").performClick();
        Activity detail = follow(records);
        // The detail shows the order number after the 订单编号： prefix, matching the stored order_no.
        waitUntil("the detail", () -> text(detail, R.id.tv_order_no).equals("订单编号：" + order.get("order_no")));
        assertEquals("孙七  13960000000", text(detail, R.id.tv_name_phone));
        // The address line runs the region names and the street together, with no separator.
        assertEquals("北京市北京市东城区长安街1号", text(detail, R.id.tv_address));

        detail.findViewById(R.id.tv_again).performClick();
        Activity again = follow(detail);
        // tv_again opens the confirm screen prefilled from the order, both item and address, with
        // nothing picked again.
        waitUntil("the order's item and address", () -> text(again, R.id.tv_name).equals("防滑手套")
                && text(again, R.id.tv_address).equals("北京市北京市东城区长安街1号"));
        // The first exchange left the balance at 0, so without this the second confirm would lack
        // points.
        user.put("score", "5"); // points earned since
        again.findViewById(R.id.tv_confirm).performClick();
        // Two stored orders for this user show the repeat exchange went through, spending the 5
        // points again.
        waitUntil("the second order", () -> orders(user) == 2);
        assertEquals("0", user.s("score"));
    }

    @Test
    public void deleteFromTheListAndFromTheDetail() {
        Store.User user = exchanged("13960000602");
        user.put("score", "5"); // points earned since
        // A second order gives the list two 防滑手套 rows, so one can be deleted from the list and one
        // from the detail.
        call(Api.getDefault().integral_exchange(form("goods_id", "4",
                "user_address_id", call(Api.getDefault().receive_address_list(form())).get(0).getId())));
        Activity records = open(new Intent(RuntimeEnvironment.getApplication(), ExchangeRecordActivity.class));
        waitUntil("the records", () -> texts(records.findViewById(R.id.easyrecycleview)).contains("防滑手套"));
        // bt1 on a matching row asks for confirmation; the delete only happens after 确认.
        row(records.findViewById(R.id.easyrecycleview), "防滑手套").findViewById(R.id.bt1).performClick();
        click(dialogOf(records), "确认");
        waitUntil("one record left", () -> count(records.findViewById(R.id.easyrecycleview)) == 1);
        assertEquals(1, orders(user));

        row(records.findViewById(R.id.easyrecycleview), "防滑手套").performClick();
        Activity detail = follow(records);
        waitUntil("the detail", () -> text(detail, R.id.tv_name).equals("防滑手套"));
        detail.findViewById(R.id.tv_delete).performClick();
        click(dialogOf(detail), "确认");
        waitUntil("no record left", () -> orders(user) == 0);
        // After the detail's delete, the app shows a message in an alert dialog.
        waitUntil("the message", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
    }

    @Test
    public void viewExchangesAndTheirDetail() {
        exchanged("13960000603");
        ExchangeSuccessActivity success = open(new Intent(RuntimeEnvironment.getApplication(), ExchangeSuccessActivity.class));
        success.findViewById(R.id.tvLook).performClick();
        Activity mine = follow(success);
        waitUntil("the exchange", () -> texts(mine.findViewById(R.id.easyRecycleView)).contains("防滑手套"));
        row(mine.findViewById(R.id.easyRecycleView), "防滑手套").performClick();
        Activity detail = follow(mine);
        waitUntil("the detail", () -> text(detail, R.id.tvGoodsTitle).equals("防滑手套"));
        // The detail shows the 5-point price and a quantity of 1 from the order made in exchanged.
        assertEquals("5", text(detail, R.id.tvPrice));
        assertEquals("1", text(detail, R.id.tvNum));
        // The contact line carries the address's phone, not the sign-in number, with one space
        // where the other detail screen uses two.
        assertTrue(texts(detail.findViewById(R.id.easyRecycleView)).contains("孙七 13960000000"));
    }
}
