/*
 * Has a driver take a consignor's goods source on the server, which leaves a waybill, then opens
 * the vehicle chooser for that goods source directly, with its id as an extra. The truck's row
 * leads to the review screen, which must show the waybill's number. A rating is submitted and the
 * newest review record is checked against the waybill and the driver; a second submit on the same
 * screen must be refused with a toast.
 */
package com.torvomex.driver.market;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.market.Steps.row;
import static com.torvomex.driver.market.Steps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.torvomex.driver.AppSupport;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.consignor.ChooseConsignorCommentActivity;
import com.torvomex.driver.ui.order.OrderCommentActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** L06: the consignor picks a truck that took his goods source and reviews it, once. */
@RunWith(RobolectricTestRunner.class)
public class L06ReviewAVehicleTest {

    @Test
    public void vehicleOfAGoodsSourceIsReviewedOnce() {
        Store.User consignor = AppSupport.user("13920001601", "2");
        Store.User driver = AppSupport.user("13920001602", "1");
        C11PostEmptyTruckTest.truck(driver, "冀A16021");
        Object goods = Steps.goods(consignor, "121", "1300", "广东省 广州市 天河区", "北京市 北京市 朝阳区").get("goods_source_id");
        AppSupport.call(driver, "goods/driver_seckill", "goods_line_id", String.valueOf(goods));
        Map<String, Object> waybill = Steps.mine("waybills", driver).get(0);
        // Called only for the sign-in and region loading it performs; the home screen it returns
        // is not used.
        Steps.start("13920001601", "2");
        // no screen of the tree opens it: the intent carries the goods source
        ChooseConsignorCommentActivity choose = open(new Intent(RuntimeEnvironment.getApplication(),
                ChooseConsignorCommentActivity.class).putExtra("id", String.valueOf(goods)));
        RecyclerView list = Steps.list(choose.getWindow().getDecorView(), R.id.easyrecycleview);
        waitUntil("the truck", () -> row(list, "车牌号：冀A16021") != null);
        tap(row(list, "车牌号：冀A16021").findViewById(R.id.item_bt));
        OrderCommentActivity review = follow(choose);
        assertEquals("运单编号：" + waybill.get("transport_no"), ((android.widget.TextView) review.findViewById(R.id.tv_order_no)).getText().toString());
        // ll_common yields appraise "2" here, where L04's ll_best yields "3".
        tap(review.findViewById(R.id.ll_common));
        tap(review.findViewById(R.id.tv_submit));
        waitUntil("the review", () -> Steps.shows("评价成功"));
        Map<String, Object> r = AppSupport.last("reviews");
        assertEquals("2", r.get("review_type"));
        // object_id links the review to the waybill's transport_id, not to the goods source the
        // chooser was opened with.
        assertEquals(waybill.get("transport_id"), r.get("object_id"));
        assertEquals("2", r.get("appraise"));
        assertEquals(driver.s("user_id"), r.get("reviewed_id"));

        tap(review.findViewById(R.id.tv_submit));
        waitUntil("the refusal", () -> ShadowToast.showedToast("已评价过了"));
    }
}
