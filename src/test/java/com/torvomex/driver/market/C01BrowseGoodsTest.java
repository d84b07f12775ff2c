/*
 * Checks the old-home goods hall against goods published by a consignor through Steps.goods. It
 * covers the origin region drop-down, the status popup, and length and pickup-day filters that
 * toggle off when tapped again. A second test does the pickup-day filter on the view home, and a
 * third checks the toast shown when both location providers are off.
 */
package com.torvomex.driver.market;

import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.market.Steps.row;
import static com.torvomex.driver.market.Steps.tap;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.AppSupport;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.home.MainActivity;
import com.torvomex.driver.ui.home.newui.NewGoogsFragment;
import com.torvomex.driver.ui.home.oldui.GoodsFragment;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** C01: the driver's goods hall lists what consignors publish, filtered by origin (a city); it asks for location. */
@RunWith(RobolectricTestRunner.class)
public class C01BrowseGoodsTest {

    /** The goods hall: page 1 of the goods tab. */
    static GoodsFragment hall(MainActivity main) {
        // Fragment 0 of the old home is the goods tab.
        Fragment tab = main.getSupportFragmentManager().getFragments().get(0);
        // Inside the goods tab, child fragment 1 is the hall list.
        return (GoodsFragment) ((NewGoogsFragment) tab).getChildFragmentManager().getFragments().get(1);
    }

    @Test
    public void goodsHallListsPublishedGoodsAndFiltersByOrigin() {
        Store.User consignor = AppSupport.user("13920000101", "2");
        // The arguments are the row's number, the freight, the origin and the destination; row
        // text shows the number, e.g. "求6.8米高栏 17".
        Steps.goods(consignor, "17", "2500", "北京市 北京市 朝阳区", "山东省 济南市 历下区");
        Steps.goods(consignor, "18", "2600", "山东省 青岛市 市南区", "广东省 深圳市 福田区");
        MainActivity main = Steps.start("13920000102", "1");
        RecyclerView list = Steps.list(hall(main).getView(), R.id.easyrecycleview);
        // Both goods must be listed before filtering; the count checks below depend on that.
        waitUntil("the goods list", () -> row(list, "求6.8米高栏 17") != null && row(list, "求6.8米高栏 18") != null);

        // a filter picked while the first pages load would be overtaken by their answers
        AppSupport.quiet();
        // sort1 opens the region picker. Province, city and then "全部" narrow the origin to Qingdao
        // with any district.
        tap(main.findViewById(R.id.sort1));
        tap(row(Steps.list(Steps.popup(), R.id.recyclerView), "山东省"));
        tap(row(Steps.list(Steps.popup(), R.id.recyclerView), "青岛市"));
        tap(row(Steps.list(Steps.popup(), R.id.recyclerView), "全部"));
        // Only goods 18, whose origin is in 青岛市, remains; goods 17 from Beijing drops out, so the
        // count is exactly 1.
        waitUntil("the goods from 青岛市", () -> row(list, "求6.8米高栏 18") != null
                && ((RecyclerArrayAdapter) list.getAdapter()).getCount() == 1);

        // the status and filter popups name their options; the one picked filters the list
        tap(main.findViewById(R.id.sort4));
        // Neither published goods has a truck sent, so this status empties the list.
        tap(Steps.popup(), "已派车");
        waitUntil("no goods with a truck sent", () -> ((RecyclerArrayAdapter) list.getAdapter()).getCount() == 0);
        tap(main.findViewById(R.id.sort4));
        // "全部" in the same popup restores the unfiltered list.
        tap(Steps.popup(), "全部");
        waitUntil("the goods again", () -> row(list, "求6.8米高栏 18") != null);
        tap(main.findViewById(R.id.sort3));
        // The length only takes effect on "确定".
        tap(Steps.popup(), "9.6米");
        tap(Steps.popup(), "确定");
        // Both goods ask for 6.8米 trucks, so 9.6米 matches nothing.
        waitUntil("no 9.6米 goods", () -> ((RecyclerArrayAdapter) list.getAdapter()).getCount() == 0);
        // a length tapped off again is no longer sent
        tap(main.findViewById(R.id.sort3));
        // Tapping 9.6米 again deselects it, and the next confirm sends no length.
        tap(Steps.popup(), "9.6米");
        tap(Steps.popup(), "确定");
        waitUntil("the goods without a length", () -> row(list, "求6.8米高栏 18") != null);
        // a pickup day picked is sent, and tapped off again is no longer sent
        tap(main.findViewById(R.id.sort3));
        // "今天" matches neither goods, so the list empties until the day is tapped off at 516.
        tap(Steps.popup(), "今天");
        tap(Steps.popup(), "确定");
        waitUntil("no goods loaded today", () -> ((RecyclerArrayAdapter) list.getAdapter()).getCount() == 0);
        tap(main.findViewById(R.id.sort3));
        tap(Steps.popup(), "今天");
        tap(Steps.popup(), "确定");
        waitUntil("the goods of any day", () -> row(list, "求6.8米高栏 18") != null);
    }

    @Test
    public void viewGoodsHallFiltersByPickupDay() {
        Steps.goods(AppSupport.user("13920000101", "2"), "19", "2700", "北京市 北京市 东城区", "河北省 唐山市 路南区");
        // viewHome opens the view home on its goods tab, whose rows read "食品 <number>吨".
        com.torvomex.driver.view.home.MainActivity main = C03GrabOrderTest.viewHome("13920000104");
        RecyclerView list = Steps.list(main.getWindow().getDecorView(), R.id.recycleView);
        waitUntil("the goods", () -> row(list, "食品 19吨") != null);
        // As in the first test, quiet keeps late page loads from overtaking the filter's answer.
        AppSupport.quiet();
        tap(main.findViewById(R.id.llFilter));
        tap(Steps.popup(), "今天");
        tap(Steps.popup(), "确定");
        waitUntil("no goods loaded today", () -> list.getAdapter().getItemCount() == 0);
        // a day tapped off again is no longer sent
        tap(main.findViewById(R.id.llFilter));
        tap(Steps.popup(), "今天");
        tap(Steps.popup(), "确定");
        waitUntil("the goods of any day", () -> row(list, "食品 19吨") != null);
    }

    @Test
    public void hallWarnsWhenLocationIsOff() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Both providers are turned off before start, so the hall's location check fails as soon
        // as it runs.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Steps.start("13920000103", "1");
        // The warning is expected as a toast right after start, without any waiting.
        assertTrue(ShadowToast.showedToast("请开启位置信息"));
    }
}
