/*
 * One test checks the points log. It earns the day's 5 points, then spends them through the
 * exchange API directly, without the UI, so the log holds one gain and one spend. It then opens
 * the points mall, follows the 积分记录 link in the header and reads the rows and the balance.
 */
package com.torvomex.driver.points;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.points.Points.address;
import static com.torvomex.driver.points.Points.call;
import static com.torvomex.driver.points.Points.form;
import static com.torvomex.driver.points.Points.row;
import static com.torvomex.driver.points.Points.signToday;
import static com.torvomex.driver.points.Points.text;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.view.mine.PointExchangeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** G03: 积分记录 in the points mall's header lists every change of the points, newest first. */
@RunWith(RobolectricTestRunner.class)
public class G03PointsLogTest {

    @Test
    public void logListsSignInAndExchange() {
        signIn("13960000301", "1");
        signToday();
        address("张三");
        // The address id comes from the list that address just filled; exchanging goods 4 then
        // costs all 5 points.
        String addressId = call(Api.getDefault().receive_address_list(form())).get(0).getId();
        call(Api.getDefault().exchange(form("score_goods_id", "4", "user_address_id", addressId)));
        PointExchangeActivity exchange = open(new Intent(RuntimeEnvironment.getApplication(), PointExchangeActivity.class));
        // The header view may not exist yet when the activity opens, so the test waits for it
        // before clicking.
        waitUntil("the header", () -> exchange.findViewById(R.id.tvRecord) != null);
        exchange.findViewById(R.id.tvRecord).performClick();
        Activity log = follow(exchange);
        waitUntil("the log", () -> texts(log.findViewById(R.id.easyRecycleView)).contains("兑换防滑手套"));
        assertTrue(texts(row(log.findViewById(R.id.easyRecycleView), "兑换防滑手套")).contains("-5"));
        assertTrue(texts(row(log.findViewById(R.id.easyRecycleView), "每日签到")).contains("+5"));
        // The 5 points earned minus the 5 spent leave 0分.
        waitUntil("the points", () -> text(log, R.id.tvMyScore).equals("0分"));
    }
}
