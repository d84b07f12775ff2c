/*
 * Checks the records screen, reached from the view home activity, which holds a driver's grabs and
 * quotes in two separate lists. The grab and the quote are made by direct server calls before the
 * UI starts. A third goods source is posted but never acted on, so it must appear in neither list.
 */
package com.torvomex.driver.market;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.market.Steps.tap;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.torvomex.driver.AppSupport;
import com.torvomex.driver.R;
import com.torvomex.driver.view.goods.MyGradOfferRecordActivity;
import com.torvomex.driver.view.home.MainActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** C05: the driver's grab and quote records list what he grabbed and quoted. */
@RunWith(RobolectricTestRunner.class)
public class C05GrabOfferRecordsTest {

    @Test
    public void recordsListTheDriversGrabsAndQuotes() {
        Store.User consignor = AppSupport.user("13920000401", "2");
        Store.User driver = AppSupport.user("13920000402", "1");
        // The ids of the first two sources are kept for the grab and quote calls below. The third
        // is posted only as a source the driver never touches.
        Object grabbed = Steps.goods(consignor, "51", "900", "北京市 北京市 朝阳区", "河北省 唐山市 路南区").get("goods_source_id");
        Object quoted = Steps.goods(consignor, "52", "0", "北京市 北京市 朝阳区", "河北省 唐山市 路南区").get("goods_source_id");
        Steps.goods(consignor, "53", "0", "北京市 北京市 朝阳区", "河北省 唐山市 路南区");
        AppSupport.call(driver, "goods/driver_seckill", "goods_line_id", String.valueOf(grabbed));
        AppSupport.call(driver, "goods/driver_tender", "goods_line_id", String.valueOf(quoted), "unit_freight", "700");
        MainActivity main = C03GrabOrderTest.viewHome("13920000402");
        tap(main.findViewById(R.id.tvRecord));
        MyGradOfferRecordActivity records = follow(main);

        // Fragment 0 of the records activity is read as the grab tab and fragment 1 as the quote
        // tab, so this relies on the fragment manager's order.
        List<Fragment> tabs = records.getSupportFragmentManager().getFragments();
        RecyclerView grabs = Steps.list(tabs.get(0).getView(), R.id.recycleView);
        RecyclerView quotes = Steps.list(tabs.get(1).getView(), R.id.recycleView);
        // A count of exactly 1 in each list shows that the untouched third source and the other
        // action's source are both kept out.
        waitUntil("one grab and one quote", () -> grabs.getAdapter().getItemCount() == 1 && quotes.getAdapter().getItemCount() == 1);
    }
}
