package com.torvomex.driver.points;

import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.points.Points.fromMineTab;
import static com.torvomex.driver.points.Points.settle;
import static com.torvomex.driver.points.Points.text;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.torvomex.driver.R;
import com.torvomex.driver.ui.mine.sign.SignActivity;
import com.torvomex.driver.utils.SPUtils;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** G01: 签到 on the 我的 tab opens SignActivity, which signs in for the day: once a day. */
@RunWith(RobolectricTestRunner.class)
public class G01SignInTest {

    @Test
    public void signInAddsTheDaysPointsOnce() {
        Store.User user = signIn("13960000101", "2");
        SignActivity sign = fromMineTab(R.id.btn_sign);
        waitUntil("the sign-in dialog", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals("5", user.s("score"));
        assertEquals("1", SPUtils.get(sign, "is_sign", ""));
        waitUntil("the day count", () -> text(sign, R.id.tv_integral_number).equals("1"));
        assertEquals("5", text(sign, R.id.tv_integral4));

        // the dialog's button asks again: the server refuses, no new dialog, no more points
        Dialog first = ShadowDialog.getLatestDialog();
        first.findViewById(R.id.iv_gain).performClick();
        settle();
        assertEquals("5", user.s("score"));
        assertEquals(first, ShadowDialog.getLatestDialog());
    }
}
