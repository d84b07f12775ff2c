/*
 * Opens the consignor home after a consignor sign-in and checks its tab titles, the fragment
 * behind each pager page, that selecting a tab moves the pager, and that a first back press only
 * warns. Consignor.home signs in and starts the activity, so every check runs against a live home
 * screen.
 */
package com.torvomex.driver.consignor;

import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.torvomex.driver.R;
import com.torvomex.driver.ui.consignor.ConsignorMainActivity;
import com.torvomex.driver.ui.consignor.ConsignorMineFragment;
import com.torvomex.driver.ui.consignor.ConsignorServiceFragment;
import com.torvomex.driver.ui.order.ConsignorGoodsFragment;
import com.torvomex.driver.ui.order.ConsignorOrderListFragment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** L01: the consignor home holds its four tabs; a tab press turns the pager; back asks twice. */
@RunWith(RobolectricTestRunner.class)
public class L01ConsignorHomeTest {

    @Test
    public void tabsSwitchPagesAndBackAsksForASecondPress() {
        ConsignorMainActivity home = Consignor.home("13980000001");
        ViewPager pager = home.findViewById(R.id.home_viewpager);
        TabLayout tabs = home.findViewById(R.id.home_tabLayout);
        assertEquals(Arrays.asList("找车", "订单", "服务", "我的"), texts(tabs));
        // instantiateItem returns the fragment for each page position, which ties the tab titles
        // at positions 0 to 3 to their fragment classes.
        assertEquals(ConsignorGoodsFragment.class, pager.getAdapter().instantiateItem(pager, 0).getClass());
        assertEquals(ConsignorOrderListFragment.class, pager.getAdapter().instantiateItem(pager, 1).getClass());
        assertEquals(ConsignorServiceFragment.class, pager.getAdapter().instantiateItem(pager, 2).getClass());
        assertEquals(ConsignorMineFragment.class, pager.getAdapter().instantiateItem(pager, 3).getClass());
        // Selecting a tab is enough to move the pager to the same index; the test does no swipe.
        tabs.getTabAt(3).select();
        assertEquals(3, pager.getCurrentItem());
        tabs.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());
        // The test waits until the service fragment has a view, so back is pressed with that page
        // built.
        waitUntil("the service hall", () -> Consignor.tab(home, ConsignorServiceFragment.class).getView() != null);

        // A single back press does not leave the home; it only shows a toast asking for a second
        // press.
        home.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
    }
}
