/*
 * Two tests walk from a mall list to an item's detail and on to the exchange step, once on
 * MyIntegralActivity and once on PointExchangeActivity. Each waits for the list to load, clicks
 * the row holding an item name and reads the detail through follow. It then inspects the Intent
 * the exchange button starts, without opening it. The two flows carry the item in different model
 * classes with different id fields, which the casts on the model extra reflect.
 */
package com.torvomex.driver.points;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.nextStarted;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.points.Points.count;
import static com.torvomex.driver.points.Points.row;
import static com.torvomex.driver.points.Points.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.torvomex.driver.R;
import com.torvomex.driver.model.user.PointGoodsModel;
import com.torvomex.driver.ui.message.integral.ConfirmExchangeActivity;
import com.torvomex.driver.ui.mine.integral.MyIntegralActivity;
import com.torvomex.driver.view.mine.OrderConfirmActivity;
import com.torvomex.driver.view.mine.PointExchangeActivity;
import com.torvomex.driver.viewholder.mine.IntegralGodosListModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** G04: the points mall lists the items; an item's detail leads to the exchange. */
@RunWith(RobolectricTestRunner.class)
public class G04PointsMallTest {

    @Test
    public void itemDetailLeadsToTheExchange() {
        signIn("13960000401", "1");
        MyIntegralActivity mall = open(new Intent(RuntimeEnvironment.getApplication(), MyIntegralActivity.class));
        // Exactly four items must load before a row is picked.
        waitUntil("the items", () -> count(mall.findViewById(R.id.easyrecycleview)) == 4);
        row(mall.findViewById(R.id.easyrecycleview), "不锈钢保温杯").performClick();
        Activity detail = follow(mall);
        assertEquals("不锈钢保温杯", text(detail, R.id.tv_name));
        assertEquals("500积分", text(detail, R.id.tv_integral));
        // trim drops whitespace around the description before the comparison.
        assertEquals("不锈钢保温杯，兑换后快递送到收货地址。", text(detail, R.id.tv_detail).trim());
        detail.findViewById(R.id.tv_exchange).performClick();
        Intent next = nextStarted(detail);
        assertEquals(ConfirmExchangeActivity.class.getName(), next.getComponent().getClassName());
        // The serialized model passed on is the clicked item's, with integral_goods_id 2.
        assertEquals("2", ((IntegralGodosListModel) next.getSerializableExtra("model")).getIntegral_goods_id());
    }

    @Test
    public void viewItemDetailLeadsToTheOrder() {
        signIn("13960000402", "1");
        PointExchangeActivity mall = open(new Intent(RuntimeEnvironment.getApplication(), PointExchangeActivity.class));
        // Waiting for one known name shows the list has loaded; a different row is clicked after
        // that.
        waitUntil("the items", () -> texts(mall.findViewById(R.id.easyRecycleViewGoods)).contains("车载手机支架"));
        row(mall.findViewById(R.id.easyRecycleViewGoods), "汽车座垫").performClick();
        Activity detail = follow(mall);
        assertEquals("汽车座垫", text(detail, R.id.tvGoodsTitle));
        // This screen shows the price as a bare number, while the other mall appends 积分.
        assertEquals("1200", text(detail, R.id.tvPrice));
        detail.findViewById(R.id.tvExchange).performClick();
        Intent next = nextStarted(detail);
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", ((PointGoodsModel) next.getSerializableExtra("model")).getScore_goods_id());
    }
}
