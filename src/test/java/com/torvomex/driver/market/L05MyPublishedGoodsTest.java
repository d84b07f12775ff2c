/*
 * Publishes two goods sources for one user on the server, then works that user's published-goods
 * page. One source is deleted from its row after the confirm dialog. The other is opened, edited
 * through the publish form and finally deleted from its detail screen. Most steps check the server
 * table through Steps.mine as well as the screen.
 */
package com.torvomex.driver.market;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.market.Steps.row;
import static com.torvomex.driver.market.Steps.tap;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.torvomex.driver.AppSupport;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.consignor.ConsignorMainActivity;
import com.torvomex.driver.ui.consignor.ConsignorOrderDetailMyPublishActivity;
import com.torvomex.driver.ui.goods.ConsignorDeliveryFindCarActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** L05: the consignor's published goods: listed, edited from the detail, deleted from the list and the detail. */
@RunWith(RobolectricTestRunner.class)
public class L05MyPublishedGoodsTest {

    @Test
    public void publishedGoodsAreEditedAndDeleted() {
        Store.User consignor = AppSupport.user("13920001501", "2");
        // The goods number doubles as the text each row is found by, so the two numbers must
        // differ.
        Object edited = Steps.goods(consignor, "111", "1500", "北京市 北京市 东城区", "河北省 石家庄市 长安区").get("goods_source_id");
        Steps.goods(consignor, "112", "1500", "北京市 北京市 东城区", "河北省 唐山市 路南区");
        ConsignorMainActivity main = Steps.start("13920001501", "2");
        RecyclerView list = Steps.list(L04BookedTruckOrdersTest.ordersPage(main, 1), R.id.easyrecycleview);
        waitUntil("my goods", () -> row(list, "111") != null && row(list, "112") != null);

        // btn_preview_right inside the row is the delete action, and its confirm dialog is
        // answered next.
        tap(row(list, "112").findViewById(R.id.btn_preview_right));
        tap(Steps.dialog(), "确定");
        waitUntil("the deletion in the list", () -> Steps.mine("goods_sources", consignor).size() == 1 && row(list, "112") == null);

        tap(row(list, "111"));
        ConsignorOrderDetailMyPublishActivity detail = follow(main);
        View screen = detail.getWindow().getDecorView();
        waitUntil("the detail", () -> texts(screen).contains("找车中") && texts(screen).contains("物品名称：食品"));
        tap(detail.findViewById(R.id.tv_bottom_right));
        ConsignorDeliveryFindCarActivity form = follow(detail);
        // The form fills in after it opens; waiting for the number 111 makes sure the freight is
        // typed over the loaded goods and not before they arrive.
        waitUntil("the goods to edit", () -> "111".equals(((EditText) form.findViewById(R.id.et_number)).getText().toString()));
        ((EditText) form.findViewById(R.id.et_fright)).setText("1999");
        tap(form.findViewById(R.id.tv_publish));
        waitUntil("the edit", () -> "1999".equals(Steps.mine("goods_sources", consignor).get(0).get("freight")));
        // The goods_source_id is unchanged, so the edit updated the record instead of publishing a
        // new one.
        assertEquals(edited, Steps.mine("goods_sources", consignor).get(0).get("goods_source_id"));
        waitUntil("the edited detail", () -> texts(screen).contains("1999"));

        tap(detail.findViewById(R.id.tv_bottom_left));
        tap(Steps.dialog(), "确定");
        waitUntil("the deletion", () -> Steps.mine("goods_sources", consignor).isEmpty());
    }
}
