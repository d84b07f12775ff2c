/*
 * Follows a grab record's "支付订金" button through to the page it opens. The grab is made by a server
 * call for a separate driver account. The app is then started as that driver, and the records
 * activity is opened directly by intent rather than from the home screen.
 */
package com.torvomex.driver.market;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.market.Steps.row;
import static com.torvomex.driver.market.Steps.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.torvomex.driver.AppSupport;
import com.torvomex.driver.R;
import com.torvomex.driver.view.goods.MyGradOfferRecordActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** C06: a grab record's deposit button opens the deposit page. */
@RunWith(RobolectricTestRunner.class)
public class C06PayDepositTest {

    @Test
    public void depositPageOpensFromAGrabRecord() {
        Store.User consignor = AppSupport.user("13920000501", "2");
        Object id = Steps.goods(consignor, "61", "800", "山东省 济南市 市中区", "山东省 青岛市 市南区").get("goods_source_id");
        AppSupport.call(AppSupport.user("13920000502", "1"), "goods/driver_seckill", "goods_line_id", String.valueOf(id));
        Steps.start("13920000502", "1");
        MyGradOfferRecordActivity records = open(new Intent(RuntimeEnvironment.getApplication(), MyGradOfferRecordActivity.class));
        // Fragment 0 is taken as the grab tab, as in C05.
        RecyclerView grabs = Steps.list(records.getSupportFragmentManager().getFragments().get(0).getView(), R.id.recycleView);
        // The row is looked up by the text of its button, and the wait covers the list filling
        // from the server after the screen opens.
        waitUntil("the grab record", () -> row(grabs, "支付订金") != null);
        // The row is fetched again after the wait, and the tap targets the view carrying that same
        // button text inside it.
        tap(row(grabs, "支付订金"), "支付订金");
        Activity deposit = follow(records);
        assertTrue(texts(deposit.getWindow().getDecorView()).contains("支付订金"));
        tap(deposit.getWindow().getDecorView(), "确认支付");
        // After "确认支付" is tapped, the deposit page must still be open, not finishing.
        assertFalse(deposit.isFinishing());
    }
}
