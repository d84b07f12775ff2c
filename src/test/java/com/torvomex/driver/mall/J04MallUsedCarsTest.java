/*
 * Drives the mall's used-truck screen from the view-generation home. It opens the brand drop-down,
 * picks a brand by position, and checks that the label updates and the drop-down closes. A truck
 * row then opens the shared new/used detail screen.
 */
package com.torvomex.driver.mall;

import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.mall.MallSupport.mallHome;
import static com.torvomex.driver.mall.MallSupport.started;
import static com.torvomex.driver.mall.MallSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;
import com.torvomex.driver.view.home.MainActivity;
import com.torvomex.driver.view.mall.BuyNewCarDetailActivity;
import com.torvomex.driver.view.mall.UsedCarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J04: the mall's used trucks: filter by brand through the drop-down, a truck opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class J04MallUsedCarsTest {

    @Test
    public void usedTrucksFilterAndDetail() {
        MainActivity home = mallHome("13990000206");
        // llUsedCar is on the mall tab that mallHome has already selected.
        tap(home, R.id.llUsedCar);
        UsedCarActivity used = open(started(home, UsedCarActivity.class));
        assertTrue(texts(used.getWindow().getDecorView()).contains("买二手车"));

        tap(used, R.id.llBrand);
        // The drop-down is a PopupWindow, so it is reached through the application shadow's latest
        // popup rather than the activity's views.
        PopupWindow brands = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Lets the popup's RecyclerView lay out, so child index 2 exists.
        shadowOf(Looper.getMainLooper()).idle();
        // Index 2 is the third brand row, which is expected to be "北奔重卡".
        tap(((RecyclerView) brands.getContentView()).getChildAt(2));
        assertEquals("北奔重卡", ((TextView) used.findViewById(R.id.tvBrand)).getText().toString());
        assertFalse(brands.isShowing());
        // Closing the popup also clears the arrow's selected state.
        assertFalse(used.findViewById(R.id.ivBrandArrow).isSelected());

        EasyRecyclerView trucks = used.findViewById(R.id.aucErv);
        // The tap goes to the row's llCon child, not to the row view itself.
        tap(trucks.getRecyclerView().getChildAt(0).findViewById(R.id.llCon));
        BuyNewCarDetailActivity detail = open(started(used, BuyNewCarDetailActivity.class));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("二手货车 解放J6P 前四后八 9.6米高栏车"));
    }
}
