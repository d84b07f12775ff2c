/*
 * Opens the "我要买车" form and checks its title. Tapping submit and the truck-type row must neither
 * finish the form nor start an activity, while the back button does finish it.
 */
package com.torvomex.driver.mall;

import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.mall.MallSupport.hallScreen;
import static com.torvomex.driver.mall.MallSupport.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.torvomex.driver.R;
import com.torvomex.driver.ui.message.oldcar.PubBuyTruckActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J02: the truck-wanted form shows its fields; its submit button has no action in the code, so nothing leaves. */
@RunWith(RobolectricTestRunner.class)
public class J02BuyTruckRequestTest {

    @Test
    public void formShowsAndSubmitDoesNothing() {
        PubBuyTruckActivity form = hallScreen("13990000202", "我要买车");
        assertTrue(texts(form.getWindow().getDecorView()).contains("发布买车"));
        // Empties the started-activity queue so the null check below only sees what these taps
        // started.
        while (shadowOf(form).getNextStartedActivity() != null) {
            // what the home started before
        }
        tap(form, R.id.fb_confirm);
        tap(form, R.id.ll_truck_type);
        assertFalse(form.isFinishing());
        // Neither tap may have started any activity.
        assertNull(shadowOf(form).getNextStartedActivity());
        // Only the back button closes the form.
        tap(form, R.id.top_back);
        assertTrue(form.isFinishing());
    }
}
