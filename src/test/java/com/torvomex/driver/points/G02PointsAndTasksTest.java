/*
 * Three Robolectric tests drive the points screens against the server that AppSupport provides.
 * Each test uses its own phone number, so the stored users stay apart. A test signs in, sometimes
 * earns the day's points through signToday, and opens a screen either from the 我的 tab or straight
 * from an Intent. It then polls with waitUntil, because the screens fill from server responses
 * after they open. Assertions read visible texts, the row that holds a given label, or the Intent
 * a click starts, which nextStarted returns without launching it.
 */
package com.torvomex.driver.points;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.nextStarted;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.points.Points.fromMineTab;
import static com.torvomex.driver.points.Points.row;
import static com.torvomex.driver.points.Points.signToday;
import static com.torvomex.driver.points.Points.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.torvomex.driver.R;
import com.torvomex.driver.ui.mine.InviteDriverActivity;
import com.torvomex.driver.ui.mine.integral.MyIntegralActivity;
import com.torvomex.driver.view.mine.EarnPointActivity;
import com.torvomex.driver.view.mine.PointExchangeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** G02: my points with the day's points and the tasks, the rules; view: 赚积分 with tasks and rules. */
@RunWith(RobolectricTestRunner.class)
public class G02PointsAndTasksTest {

    @Test
    public void myPointsShowTheBalanceTasksAndRules() {
        signIn("13960000201", "2");
        signToday();
        MyIntegralActivity mine = fromMineTab(R.id.ll_integral);
        // The null guard keeps text from running before the view exists; the balance should then
        // show the 5 points that signToday earned.
        waitUntil("the points", () -> mine.findViewById(R.id.tv_my_integral) != null
                && text(mine, R.id.tv_my_integral).equals("5"));
        assertEquals("今日已获得5积分", text(mine, R.id.tv_today_task));
        waitUntil("the tasks", () -> texts(mine.findViewById(R.id.easyrecycleview_head)).contains("邀请司机注册"));
        // Waiting for the invite task first shows the list has loaded; the sign-in row must then
        // read 已完成, because signToday already ran.
        assertTrue(texts(row(mine.findViewById(R.id.easyrecycleview_head), "每日签到")).contains("已完成"));

        mine.findViewById(R.id.tv_charge).performClick();
        // follow returns the activity that the tv_charge click started, so the rules screen can be
        // searched.
        Activity rules = follow(mine);
        waitUntil("the rules", () -> texts(rules.getWindow().getDecorView()).contains("每日签到"));
        assertTrue(texts(rules.getWindow().getDecorView()).contains("+5积分"));
    }

    @Test
    public void inviteTaskOpensTheInviteScreen() {
        signIn("13960000202", "1");
        // The screen is opened straight from an Intent with no signToday, since only the task list
        // matters here.
        MyIntegralActivity mine = open(new Intent(RuntimeEnvironment.getApplication(), MyIntegralActivity.class));
        waitUntil("the tasks", () -> texts(mine.findViewById(R.id.easyrecycleview_head)).contains("邀请司机注册"));
        row(mine.findViewById(R.id.easyrecycleview_head), "邀请司机注册").findViewById(R.id.btn_preview).performClick();
        // The click is checked through the Intent it starts; the invite screen itself is never
        // opened.
        assertEquals(InviteDriverActivity.class.getName(), nextStarted(mine).getComponent().getClassName());
    }

    @Test
    public void earnPointsShowsTasksAndTheRuleDialog() {
        signIn("13960000203", "1").put("vehicle_status", "1");
        signToday();
        PointExchangeActivity exchange = open(new Intent(RuntimeEnvironment.getApplication(), PointExchangeActivity.class));
        // On this screen the balance carries the 分 suffix, unlike the bare number on
        // MyIntegralActivity.
        waitUntil("the points", () -> text(exchange, R.id.tvMyPoint).equals("5分"));
        exchange.findViewById(R.id.llEarnClick).performClick();
        Intent next = nextStarted(exchange);
        assertEquals("5", next.getStringExtra("score"));
        // The same Intent is opened, so EarnPointActivity receives the score extra checked above.
        EarnPointActivity earn = open(next);
        waitUntil("the tasks", () -> texts(earn.findViewById(R.id.easyRecycleView)).contains("司机认证"));
        // a done task's button is disabled: the vehicle is certified (a reviewer's approval), the driver not
        assertFalse(row(earn.findViewById(R.id.easyRecycleView), "车辆认证").findViewById(R.id.tvBtn).isEnabled());
        assertTrue(row(earn.findViewById(R.id.easyRecycleView), "司机认证").findViewById(R.id.tvBtn).isEnabled());
        earn.findViewById(R.id.tvRule).performClick();
        waitUntil("the rules", () -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("积分使用"));
    }
}
