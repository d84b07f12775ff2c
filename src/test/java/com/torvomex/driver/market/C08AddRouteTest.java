/*
 * Adds a frequent route through the full form and checks both the stored record and the listed
 * row. The routes helper, also used by C07 and C09, selects page 0 of the goods tab's view pager
 * and idles the main looper before reading the page's fragment. The test first triggers the form's
 * two validation toasts in order, origin before truck type and length. It then fills places, type
 * and length, and confirms.
 */
package com.torvomex.driver.market;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.market.Steps.pick;
import static com.torvomex.driver.market.Steps.row;
import static com.torvomex.driver.market.Steps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.torvomex.driver.AppSupport;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.goods.AddAlwaysLineActivity;
import com.torvomex.driver.ui.goods.ChooseTypeLengthActivity;
import com.torvomex.driver.ui.home.AlwaysLineFragment;
import com.torvomex.driver.ui.home.MainActivity;
import com.torvomex.driver.ui.home.newui.NewGoogsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** C08: a driver adds a frequent route from the routes page of the goods tab. */
@RunWith(RobolectricTestRunner.class)
public class C08AddRouteTest {

    /** The frequent routes: page 0 of the goods tab, shown. */
    static AlwaysLineFragment routes(MainActivity main) {
        // Assumes the goods tab is the first fragment in the activity's manager. Another order
        // would make this cast fail.
        NewGoogsFragment tab = (NewGoogsFragment) main.getSupportFragmentManager().getFragments().get(0);
        ((ViewPager) tab.getView().findViewById(R.id.viewpager)).setCurrentItem(0);
        // Idling runs the pending page change and fragment work, so the child manager holds the
        // routes fragment before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlwaysLineFragment) tab.getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void addedRouteIsStoredAndListed() {
        MainActivity main = Steps.start("13920000701", "1");
        View page = routes(main).getView();
        tap(page.findViewById(R.id.fb_add));
        AddAlwaysLineActivity add = follow(main);
        tap(add.findViewById(R.id.fb_confirm));
        // The empty form is refused on the origin first.
        assertTrue(ShadowToast.showedToast("请选择出发地"));
        tap(add.findViewById(R.id.tv_choose_delivery));
        pick("河北省", "石家庄市");
        tap(add.findViewById(R.id.tv_choose_destination));
        pick("广东省", "广州市");
        tap(add.findViewById(R.id.fb_confirm));
        // With both places set, the next missing field reported is type and length.
        assertTrue(ShadowToast.showedToast("请选择车型和车长"));
        tap(add.findViewById(R.id.ll_type));
        ChooseTypeLengthActivity types = follow(add);
        View typesScreen = types.getWindow().getDecorView();
        waitUntil("the types and lengths", () -> Steps.has(typesScreen, "平板") && Steps.has(typesScreen, "4.2米"));
        tap(typesScreen, "平板");
        tap(typesScreen, "4.2米");
        tap(types.findViewById(R.id.tv_confirm));
        // The picker's result is delivered to the form explicitly before confirming.
        Steps.result(add, types);
        tap(add.findViewById(R.id.fb_confirm));

        waitUntil("the route", () -> Steps.shows("操作成功"));
        Map<String, Object> r = AppSupport.last("routes");
        assertEquals("石家庄市", r.get("source_city"));
        assertEquals("广东省", r.get("destination_province"));
        // The tapped "平板" and "4.2米" are both stored as id "1".
        assertEquals("1", r.get("vehicle_length_id"));
        assertEquals("1", r.get("vehicle_category_id"));
        // The page held from before the form opened must also list the new route, found by its
        // origin city.
        waitUntil("the listed route", () -> row(Steps.list(page, R.id.easyrecycleview), "石家庄市") != null);
    }
}
