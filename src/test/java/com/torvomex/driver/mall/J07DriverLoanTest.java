/*
 * Opens the driver-loan screen from the mall's third action tile. It advances the clock so the
 * animated amount reaches its final value, then checks that applying dials out.
 * ApplyDriverLoanActivity is built directly, and its area picker is tapped without any follow-up
 * assertion.
 */
package com.torvomex.driver.mall;

import static com.torvomex.driver.AppSupport.nextStarted;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.mall.MallSupport.mallHome;
import static com.torvomex.driver.mall.MallSupport.started;
import static com.torvomex.driver.mall.MallSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.torvomex.driver.R;
import com.torvomex.driver.view.home.MainActivity;
import com.torvomex.driver.view.mall.ApplyDriverLoanActivity;
import com.torvomex.driver.view.mall.DriverLoanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** J07: the driver loan counts up its amount and applies by calling the service line; the apply form (no screen opens it) takes an area. */
@RunWith(RobolectricTestRunner.class)
public class J07DriverLoanTest {

    @Test
    public void loanAmountAndApply() {
        MainActivity home = mallHome("13990000209");
        View mall = home.getSupportFragmentManager().getFragments().get(2).getView();
        // Action row index 2 is the driver-loan entry.
        tap(((android.support.v7.widget.RecyclerView) mall.findViewById(R.id.easyrecycleview_action)).getChildAt(2));
        DriverLoanActivity loan = open(started(home, DriverLoanActivity.class));
        // The amount counts up over time. Advancing the main looper by two seconds lets it finish
        // at "98,000.00".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("98,000.00", ((TextView) loan.findViewById(R.id.tvMoneyNum)).getText().toString());
        tap(loan, R.id.tvApply);
        // The dial intent's number is not asserted here, unlike the insurance test.
        Intent call = nextStarted(loan);
        assertEquals(Intent.ACTION_DIAL, call.getAction());

        ApplyDriverLoanActivity apply = Robolectric.buildActivity(ApplyDriverLoanActivity.class).setup().get();
        assertTrue(texts(apply.getWindow().getDecorView()).contains("申请司机贷"));
        // Only checks that tapping the area chooser does not throw.
        tap(apply, R.id.llChooseArea);
    }
}
