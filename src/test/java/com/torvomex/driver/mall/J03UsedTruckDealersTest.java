/*
 * Walks the used-truck dealer flow from a signed-in driver's service hall. The hall tool opens the
 * dealer list, and both recommendation fragments, mounted by hosted in a bare activity, start the
 * dealer and truck pages. Each step taps a view, then pulls the matching intent with started
 * before opening it, so a screen is only inspected after the one before it launched it.
 */
package com.torvomex.driver.mall;

import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.mall.MallSupport.hallScreen;
import static com.torvomex.driver.mall.MallSupport.started;
import static com.torvomex.driver.mall.MallSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.message.oldcar.OldTruckDetailActivity;
import com.torvomex.driver.ui.message.oldcar.OldTruckShopDetailActivity;
import com.torvomex.driver.ui.message.oldcar.OldTruckShopListActivity;
import com.torvomex.driver.ui.message.oldcar.PubBuyTruckActivity;
import com.torvomex.driver.ui.message.oldcar.RecommandShopFragment;
import com.torvomex.driver.ui.message.oldcar.RecommandTruckFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J03: the used-truck dealers: the service hall's list, a dealer's page with its trucks and the
 * buy-request entry, a truck's page; the two recommendation lists (no screen hosts them in the
 * code, so a plain activity does) open a dealer and a truck.
 */
@RunWith(RobolectricTestRunner.class)
public class J03UsedTruckDealersTest {

    /**
     * Mounts a fragment in a fresh FragmentActivity and returns its root view. The fragment goes
     * into android.R.id.content because a plain FragmentActivity has no layout of its own.
     */
    private static View hosted(Fragment f) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so getView is non-null once the looper
        // has run.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // Runs the posted work, such as adapter fills and layout, so the list has children for
        // getChildAt.
        shadowOf(Looper.getMainLooper()).idle();
        return f.getView();
    }

    @Test
    public void dealersTrucksAndRecommendations() {
        // Ten dealer rows are expected from the test server for this phone number.
        OldTruckShopListActivity list = hallScreen("13990000203", "二手车");
        assertEquals(10, ((EasyRecyclerView) list.findViewById(R.id.easyrecycleview)).getAdapter().getItemCount());

        EasyRecyclerView shops = hosted(new RecommandShopFragment()).findViewById(R.id.easyrecycleview);
        // getChildAt(0) is the first row laid out on screen, which exists only after hosted idled
        // the looper.
        tap(shops.getRecyclerView().getChildAt(0));
        // The shop fragment runs in its own host activity, but its start is found through list.
        // started discards intents of other classes until it meets the dealer page.
        Intent shopIntent = started(list, OldTruckShopDetailActivity.class);
        assertEquals("detail", shopIntent.getStringExtra("type"));
        OldTruckShopDetailActivity shop = open(shopIntent);
        // With type "detail" the dealer header shows and the buy-request header stays hidden.
        assertEquals(View.VISIBLE, shop.findViewById(R.id.rl_shop_detail_title).getVisibility());
        assertEquals(View.GONE, shop.findViewById(R.id.ll_buy_truck_title).getVisibility());
        EasyRecyclerView trucks = shop.findViewById(R.id.easyrecycleview);
        tap(trucks.getRecyclerView().getChildAt(0));
        OldTruckDetailActivity truck = open(started(shop, OldTruckDetailActivity.class));
        assertTrue(texts(truck.getWindow().getDecorView()).contains("车辆详情"));
        // The buy-request entry only has to start PubBuyTruckActivity. That screen is never
        // opened.
        tap(shop, R.id.ll_pub_buy_truck);
        started(shop, PubBuyTruckActivity.class);

        EasyRecyclerView recommended = hosted(new RecommandTruckFragment()).findViewById(R.id.easyrecycleview);
        tap(recommended.getRecyclerView().getChildAt(0));
        started(list, OldTruckDetailActivity.class);
    }
}
