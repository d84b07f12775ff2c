/*
 * Seeds coupons straight into the server's user_coupons table and checks the coupon screens that
 * read them. The first test goes from the home screen into the wallet, whose three tab fragments
 * must each show exactly one of three seeded coupons, then checks that the picker returns the
 * unused one. The other tests follow the use-now button into the oil card purchase, rebuild the
 * wallet after the screen is turned, and leave the screen while a pull refresh is pending.
 */
package com.torvomex.driver.wallet;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.wallet.WalletSupport.row;
import static com.torvomex.driver.wallet.WalletSupport.rowTexts;
import static com.torvomex.driver.wallet.WalletSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.AppSupport;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.mine.MyDiscountCardModel;
import com.torvomex.driver.ui.home.MainActivity;
import com.torvomex.driver.ui.message.oil.AddOilActivity;
import com.torvomex.driver.ui.message.oil.ConfirmBuyOilCardActivity;
import com.torvomex.driver.ui.mine.MyDiscountCardActivity;
import com.torvomex.driver.ui.mine.MyDiscountCardNoUseActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** E12: the card wallet lists the account's coupons as unused, used and expired; the picker returns an unused one. */
@RunWith(RobolectricTestRunner.class)
public class E12CouponsTest {

    /**
     * Each coupon is worth 20 in the oil card category. expire and used decide which tab shows it:
     * used 1 lands in the used tab, a past expire with used 0 in the expired tab, and a future one
     * with used 0 in the unused tab.
     */
    private static void coupon(Store.User user, String title, String expire, String used) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("user_coupon_id", server().store().nextId());
        c.put("user_id", user.s("user_id"));
        c.put("coupon_title", title);
        c.put("coupon_category_id", "1");
        c.put("coupon_category_title", "油卡券");
        c.put("money", "20");
        c.put("create_time", "2024-01-01");
        c.put("expire_time", expire);
        c.put("used", used);
        // The row is appended under the store's lock, the same lock that WalletSupport's oilOrder
        // and smsCode take.
        synchronized (server().store()) {
            server().store().table("user_coupons").add(c);
        }
    }

    @Test
    public void tabsListCouponsByStateAndPickerReturnsUnused() {
        Store.User user = signIn("13940000120", "1");
        coupon(user, "加油立减20元", "2099-12-31", "0");
        coupon(user, "已用的券", "2099-12-31", "1");
        coupon(user, "过期的券", "2020-01-01", "0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The card entry on the home screen opens the wallet, which follow then takes up.
        main.findViewById(R.id.ll_card).performClick();
        MyDiscountCardActivity wallet = follow(main);
        List<Fragment> tabs = wallet.getSupportFragmentManager().getFragments();
        // Three fragments in the order unused, used and expired, matching the titles in expected
        // below.
        assertEquals(3, tabs.size());
        String[] expected = {"加油立减20元", "已用的券", "过期的券"};
        for (int i = 0; i < 3; i++) {
            EasyRecyclerView list = tabs.get(i).getView().findViewById(R.id.easyrecycleview);
            String title = expected[i];
            waitUntil(title, () -> rowTexts(list, 0).contains(title));
            // Each tab must hold exactly one row, so a coupon that also showed up in the wrong tab
            // would fail the count.
            assertEquals(1, ((com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<?>) list.getAdapter()).getCount());
        }
        // The unused row shows the category, the amount and the use-now button.
        assertTrue(rowTexts(tabs.get(0).getView().findViewById(R.id.easyrecycleview), 0).containsAll(Arrays.asList("油卡券", "20", "立即使用")));

        MyDiscountCardNoUseActivity picker = open(new Intent(RuntimeEnvironment.getApplication(), MyDiscountCardNoUseActivity.class));
        EasyRecyclerView list = picker.findViewById(R.id.easyrecycleview);
        waitUntil("the unused coupon", () -> rowTexts(list, 0).contains("加油立减20元"));
        row(list, 0).performClick();
        // Tapping a picker row must finish with RESULT_OK and put the chosen coupon model under
        // the key model.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        MyDiscountCardModel picked = (MyDiscountCardModel) shadowOf(picker).getResultIntent().getSerializableExtra("model");
        assertEquals("加油立减20元", picked.getCoupon_title());
    }

    @Test
    public void useNowPricesTheOilCardWithTheCoupon() {
        // Only one unused coupon is seeded, so the unused tab's first row is that coupon.
        coupon(signIn("13940000121", "1"), "加油立减20元", "2099-12-31", "0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_card).performClick();
        MyDiscountCardActivity wallet = follow(main);
        EasyRecyclerView list = wallet.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.easyrecycleview);
        waitUntil("the unused coupon", () -> rowTexts(list, 0).contains("立即使用"));
        // ll_right is the row's use-now area, and tapping it leads to the oil screen.
        row(list, 0).findViewById(R.id.ll_right).performClick();
        AddOilActivity oil = follow(wallet);
        EasyRecyclerView companies = oil.findViewById(R.id.easyrecycleview);
        // The company list is loaded after the screen opens, so the test waits for both rows
        // before tapping the first.
        waitUntil("the companies", () -> companies.getRecyclerView().getChildCount() == 2);
        companies.getRecyclerView().getChildAt(0).performClick();
        ConfirmBuyOilCardActivity buy = follow(oil);
        // The purchase screen must have loaded three amounts and two types before a price can be
        // worked out.
        waitUntil("the types and amounts", () -> ((RecyclerView) buy.findViewById(R.id.easyrecycleview_quota)).getAdapter().getItemCount() == 3
                && ((RecyclerView) buy.findViewById(R.id.easyrecycleview_type)).getAdapter().getItemCount() == 2);
        // After this tap the figures must settle on a 500 amount: 2% of 500 is 10, plus the
        // coupon's 20 gives a discount of 30.00 and a total of 470.00.
        tap(buy, R.id.tv_reduce);
        // 500 less its 2% and the coupon's 20: the price request carried the coupon
        waitUntil("the price with the coupon", () -> "30.00".equals(((TextView) buy.findViewById(R.id.tv_discount_price)).getText().toString())
                && "470.00".equals(((TextView) buy.findViewById(R.id.tv_bottom_money)).getText().toString()));
    }

    @Test
    public void tabsKeepTheirStateWhenTheScreenIsTurned() {
        Store.User user = signIn("13940000122", "1");
        coupon(user, "已用的券", "2099-12-31", "1");
        // turned gives the screen as rebuilt after turning, and the used tab in the recreated
        // fragments must still load its coupon.
        MyDiscountCardActivity wallet = AppSupport.turned(new Intent(RuntimeEnvironment.getApplication(), MyDiscountCardActivity.class));
        EasyRecyclerView used = wallet.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.easyrecycleview);
        waitUntil("the used coupon", () -> rowTexts(used, 0).contains("已用的券"));
    }

    @Test
    public void aRefreshDueAfterTheScreenIsLeftRequestsNothing() throws Exception {
        coupon(signIn("13940000123", "1"), "加油立减20元", "2099-12-31", "0");
        ActivityController<MyDiscountCardActivity> wallet = Robolectric.buildActivity(MyDiscountCardActivity.class).setup();
        EasyRecyclerView list = wallet.get().getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.easyrecycleview);
        waitUntil("the unused coupon", () -> rowTexts(list, 0).contains("加油立减20元"));
        AppSupport.quiet();
        // a pull to refresh, then the screen is left before the refresh is due
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(list.getSwipeToRefresh())).onRefresh();
        // Destroying the screen before the looper runs leaves the refresh due with no screen.
        // Advancing the clock by one second lets it fire, and the test passes only if nothing
        // throws and the activity reports destroyed.
        wallet.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(wallet.get().isDestroyed());
    }
}
