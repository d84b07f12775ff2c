/*
 * Opens my drivers from the Mine tab, checks that the list has five rows, and checks that the back
 * view finishes the activity.
 */
package com.torvomex.driver.consignor;

import static com.torvomex.driver.AppSupport.follow;
import static org.junit.Assert.assertEquals;

import com.torvomex.driver.R;
import com.torvomex.driver.ui.consignor.ConsignorMainActivity;
import com.torvomex.driver.ui.consignor.ConsignorMineFragment;
import com.torvomex.driver.ui.consignor.auth.ConsignorDriversActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** L15: my drivers shows its five placeholder rows (the code loads no drivers); back closes it. */
@RunWith(RobolectricTestRunner.class)
public class L15MyDriversTest {

    @Test
    public void showsPlaceholderRowsAndCloses() {
        ConsignorMainActivity home = Consignor.home("13980001501");
        Consignor.click(Consignor.tab(home, ConsignorMineFragment.class).getView().findViewById(R.id.ll_driver_click));
        ConsignorDriversActivity drivers = follow(home);
        assertEquals(5, Consignor.list(drivers.getWindow().getDecorView(), R.id.easyrecycleview).getAdapter().getItemCount());
        Consignor.click(drivers.findViewById(R.id.ll_back));
        // isFinishing turns true once finish has been called, before the activity is destroyed.
        assertEquals(true, drivers.isFinishing());
    }
}
