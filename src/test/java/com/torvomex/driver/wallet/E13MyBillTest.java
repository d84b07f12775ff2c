/*
 * Opens My bill from the fifth item of the Mine tab's action grid and checks its header and month
 * picker. The title, the kind filters and the current month, formatted as yyyy-MM from the device
 * clock, must all be shown. Picking a month in the date dialog must show that month in place of
 * the this-month label, and the bill list stays empty throughout.
 */
package com.torvomex.driver.wallet;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.wallet.WalletSupport.row;
import static com.torvomex.driver.wallet.WalletSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.home.MainActivity;
import com.torvomex.driver.view.mine.MyBillActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/** E13: the Mine grid's bill entry opens My bill: this month, the kind filters and a month picker (no bill rows). */
@RunWith(RobolectricTestRunner.class)
public class E13MyBillTest {

    @Test
    public void billShowsMonthFiltersAndPicksMonth() {
        signIn("13940000130", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.home_tabLayout)).getTabAt(3).select();
        EasyRecyclerView grid = E04BankCardsTest.mineTab(main).findViewById(R.id.easyrecycleview_action);
        // The grid fills after a load, so the test waits until a fifth row exists. Index 4 is the
        // bill entry.
        waitUntil("the grid", () -> row(grid, 4) != null);
        row(grid, 4).performClick();
        MyBillActivity bill = follow(main);
        assertTrue(texts(bill.getWindow().getDecorView()).containsAll(Arrays.asList("我的账单", "全部", "运费", "保险费", "本月 ",
                new SimpleDateFormat("yyyy-MM").format(new Date()))));

        tap(bill, R.id.llDateClick);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 4 is May and the label must read 2023-05.
        picker.updateDate(2023, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the looper so the picked date reaches the labels before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2023-05", ((TextView) bill.findViewById(R.id.tvDateUnit)).getText().toString());
        // Once a month is picked, the separate this-month text is hidden.
        assertEquals(View.GONE, bill.findViewById(R.id.tvDate).getVisibility());
        // No bill rows are seeded, so the list is empty for the picked month too.
        assertEquals(0, ((EasyRecyclerView) bill.findViewById(R.id.easyRecycleView)).getAdapter().getItemCount());
    }
}
