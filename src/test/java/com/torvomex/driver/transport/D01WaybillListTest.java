/*
 * Tests of the driver's waybill lists on the two home screens. Each test makes waybills through
 * Trip.waybill with a consignor's phone first and the driver's second. Some waybills get four
 * receipts, which moves them out of "in transit" and into the review tab. Each test starts as the
 * driver, finds rows by the text they show, and checks which list shows which waybill, what
 * opening a row starts, and that search and a turned screen keep each tab's filter. Trip.row
 * answers null for a missing row, so absence is asserted directly.
 */
package com.torvomex.driver.transport;

import static com.torvomex.driver.AppSupport.nextStarted;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.transport.Trip.row;
import static com.torvomex.driver.transport.Trip.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.torvomex.driver.AppSupport;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.home.MainActivity;
import com.torvomex.driver.ui.home.newui.NewOrderFragment;
import com.torvomex.driver.ui.order.OrderDetailActivity;
import com.torvomex.driver.view.home.WorkFragment;
import com.torvomex.driver.view.order.OrderListActivity;
import com.torvomex.driver.view.order.OrderListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** D01: the driver's waybills, in tab 2 of the ui home and in the view waybill screens. */
@RunWith(RobolectricTestRunner.class)
public class D01WaybillListTest {

    @Test
    public void uiHomeWaybillTabListsTheGrabbedWaybillAndOpensIt() {
        Map<String, Object> w = Trip.waybill("13930000101", "13930000102");
        MainActivity main = Trip.start("13930000102", "1");
        ((TabLayout) main.findViewById(R.id.home_tabLayout)).getTabAt(1).select();
        // Tab 1 is the second tab of the ui home, and its fragment holds the waybill list.
        RecyclerView list = Trip.list(Trip.fragment(main, NewOrderFragment.class), R.id.easyrecyclerview);
        String route = "河北省唐山市路南区——广东省广州市越秀区";
        waitUntil("the waybill", () -> row(list, route) != null);
        View row = row(list, route);
        // The waybill has no receipts yet, so its row shows the waiting-to-load status.
        assertNotNull(AppSupport.find(row, "待装货"));
        tap(row);
        Intent detail = nextStarted(main);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(w.get("transport_id"), detail.getStringExtra("id"));
        // The nav extra is a comma-separated coordinate pair for the waybill's destination. It is
        // compared as exact text, so the decimal places count.
        assertEquals("113.267,23.129", detail.getStringExtra("nav"));
    }

    @Test
    public void viewWorkTabShowsWaybillsInTransitAndTheWaybillScreenFiltersAndSearches() {
        Map<String, Object> toLoad = Trip.waybill("13930000103", "13930000104");
        // Both waybills join the same consignor and driver. Only the second gets four receipts, so
        // the lists can be told apart by transport number.
        Map<String, Object> unloaded = Trip.waybill("13930000103", "13930000104");
        Trip.receipts("13930000104", unloaded, 4);
        Trip.start("13930000104", "1");
        com.torvomex.driver.view.home.MainActivity home = AppSupport.open(new Intent(RuntimeEnvironment.getApplication(),
                com.torvomex.driver.view.home.MainActivity.class));
        View work = Trip.fragment(home, WorkFragment.class);
        RecyclerView inTransit = Trip.list(work, R.id.easyRecycleView);
        waitUntil("the waybill in transit", () -> row(inTransit, "运单ID：" + toLoad.get("transport_no")) != null);
        // This absence is asserted only after the other row has appeared, so the list has
        // certainly loaded and the missing row is not just late.
        assertNull(row(inTransit, "运单ID：" + unloaded.get("transport_no")));

        tap(work, "运单管理");
        OrderListActivity orders = AppSupport.follow(home);
        ViewPager pager = orders.findViewById(R.id.viewPager);
        // Page 0 is taken as the unfiltered list, and page 1 as the review list.
        RecyclerView all = Trip.list(pagerPage(orders, 0), R.id.easyrecyclerview);
        waitUntil("both waybills", () -> row(all, "运单ID：" + toLoad.get("transport_no")) != null
                && row(all, "运单ID：" + unloaded.get("transport_no")) != null);
        // The review page's list is taken before the pager moves to it, which relies on the pager
        // having already built that page's fragment.
        RecyclerView review = Trip.list(pagerPage(orders, 1), R.id.easyrecyclerview);
        pager.setCurrentItem(1);
        waitUntil("the waybill to review", () -> row(review, "运单ID：" + unloaded.get("transport_no")) != null);
        assertNull(row(review, "运单ID：" + toLoad.get("transport_no")));

        pager.setCurrentItem(0);
        EditText search = orders.findViewById(R.id.etSearchContent);
        search.setText(String.valueOf(toLoad.get("transport_no")));
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching by toLoad's number must drop the other row. The wait is on the disappearance,
        // because toLoad's row was already shown before the search.
        waitUntil("the search", () -> row(all, "运单ID：" + unloaded.get("transport_no")) == null);
        assertNotNull(row(all, "运单ID：" + toLoad.get("transport_no")));
    }

    /**
     * Pages are found by their index in the fragment manager's list, which assumes that list keeps
     * the pager's order.
     */
    private static View pagerPage(OrderListActivity orders, int i) {
        return ((OrderListFragment) orders.getSupportFragmentManager().getFragments().get(i)).getView();
    }

    @Test
    public void eachTabKeepsItsStatusWhenTheWaybillScreenIsTurned() {
        Map<String, Object> toLoad = Trip.waybill("13930000105", "13930000106");
        Map<String, Object> unloaded = Trip.waybill("13930000105", "13930000106");
        Trip.receipts("13930000106", unloaded, 4);
        Trip.start("13930000106", "1");
        // AppSupport.turned yields the waybill screen that the assertions below must find still
        // filtering its review tab by status.
        OrderListActivity orders = AppSupport.turned(new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class));
        RecyclerView review = Trip.list(pagerPage(orders, 1), R.id.easyrecyclerview);
        ((ViewPager) orders.findViewById(R.id.viewPager)).setCurrentItem(1);
        waitUntil("the waybill to review", () -> row(review, "运单ID：" + unloaded.get("transport_no")) != null);
        assertNull(row(review, "运单ID：" + toLoad.get("transport_no")));
    }
}
