/*
 * Opens the insurance screen from the mall's first action tile. It checks that each of the three
 * insurance rows starts a dial intent to the service number from the app's string resources.
 */
package com.torvomex.driver.mall;

import static com.torvomex.driver.AppSupport.nextStarted;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.mall.MallSupport.mallHome;
import static com.torvomex.driver.mall.MallSupport.started;
import static com.torvomex.driver.mall.MallSupport.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.torvomex.driver.R;
import com.torvomex.driver.view.home.MainActivity;
import com.torvomex.driver.view.mall.BuyInsureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J06: each insurance of the mall is bought by calling the service line. */
@RunWith(RobolectricTestRunner.class)
public class J06InsuranceTest {

    @Test
    public void insuranceCallsTheServiceLine() {
        MainActivity home = mallHome("13990000208");
        View mall = home.getSupportFragmentManager().getFragments().get(2).getView();
        // Action row index 0 is the insurance entry.
        tap(((android.support.v7.widget.RecyclerView) mall.findViewById(R.id.easyrecycleview_action)).getChildAt(0));
        BuyInsureActivity insure = open(started(home, BuyInsureActivity.class));
        for (int row : new int[]{R.id.llCarInsureCon, R.id.llGoodsInsureCon, R.id.llBoxInsureCon}) {
            tap(insure, row);
            // nextStarted takes the intent this tap started. A row that started nothing or more
            // than one would misalign the later iterations.
            Intent call = nextStarted(insure);
            assertEquals(Intent.ACTION_DIAL, call.getAction());
            // The expected number is read from R.string.service_phone, so the test follows
            // whatever that resource holds.
            assertEquals("tel:" + insure.getString(R.string.service_phone), call.getDataString());
        }
    }
}
