/*
 * Fills the consignor's publish form from the find-trucks tab and checks the stored goods source
 * field by field. The form's first refusal is for the goods type. Once everything else is filled,
 * the protocol box, which starts ticked, is tapped off to prove publishing is refused without it,
 * then ticked again before the real publish. Truck type and length come back from the picker
 * through Steps.result, as in C08.
 */
package com.torvomex.driver.market;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.market.Steps.choose;
import static com.torvomex.driver.market.Steps.pick;
import static com.torvomex.driver.market.Steps.pickDate;
import static com.torvomex.driver.market.Steps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.torvomex.driver.AppSupport;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.consignor.ConsignorMainActivity;
import com.torvomex.driver.ui.goods.ChooseTypeLengthActivity;
import com.torvomex.driver.ui.goods.ConsignorDeliveryFindCarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** L03: a consignor publishes a goods source from the find-trucks tab. */
@RunWith(RobolectricTestRunner.class)
public class L03PublishGoodsTest {

    @Test
    public void publishedGoodsSourceIsStored() {
        ConsignorMainActivity main = Steps.start("13920000001", "2");
        tap(main.findViewById(R.id.iv_request_reserve));
        ConsignorDeliveryFindCarActivity form = follow(main);
        tap(form.findViewById(R.id.tv_publish));
        assertTrue(ShadowToast.showedToast("请选择货物类型"));

        choose(form.findViewById(R.id.ll_choose_package), "建材");
        ((EditText) form.findViewById(R.id.et_number)).setText("10");
        choose(form.findViewById(R.id.ll_choose_goods_cate), "吨");
        tap(form.findViewById(R.id.ll_choose_car_type));
        ChooseTypeLengthActivity types = follow(form);
        // Types are awaited before tapping one.
        waitUntil("the truck types", () -> Steps.has(types.getWindow().getDecorView(), "高栏"));
        tap(types.getWindow().getDecorView(), "高栏");
        // Lengths are awaited again after the type tap rather than assumed loaded with the types.
        waitUntil("the truck lengths", () -> Steps.has(types.getWindow().getDecorView(), "6.8米"));
        tap(types.getWindow().getDecorView(), "6.8米");
        tap(types.findViewById(R.id.tv_confirm));
        Steps.result(form, types);
        ((EditText) form.findViewById(R.id.et_fright)).setText("3000");
        tap(form.findViewById(R.id.ll_choose_load_time));
        pickDate(2030, 5, 20);
        tap(form.findViewById(R.id.rl_choose_load_address));
        // This place picker also takes a district, stored as source_district.
        pick("河北省", "石家庄市", "长安区");
        tap(form.findViewById(R.id.rl_choose_unload_address));
        pick("广东省", "广州市", "天河区");
        tap(form.findViewById(R.id.ll_choose_protocol));
        tap(form.findViewById(R.id.tv_publish));
        // The box was ticked by default, so the tap before publishing turned it off.
        assertTrue(ShadowToast.showedToast("请勾选运输协议"));
        tap(form.findViewById(R.id.ll_choose_protocol));
        tap(form.findViewById(R.id.tv_publish));

        waitUntil("the goods source", () -> Steps.shows("操作成功"));
        Map<String, Object> g = AppSupport.last("goods_sources");
        // "建材" is stored as category_id "1", "吨" as goods_unit_type "1", and "高栏" and "6.8米" as
        // "2" each.
        assertEquals("1", g.get("category_id"));
        assertEquals("10", g.get("number"));
        assertEquals("1", g.get("goods_unit_type"));
        assertEquals("2", g.get("car_type_id"));
        assertEquals("2", g.get("car_length_id"));
        assertEquals("3000", g.get("freight"));
        // pickDate's month 5 is stored as "05", so the month argument is taken as given.
        assertEquals("2030-05-20", g.get("plan_pickup_time"));
        assertEquals("长安区", g.get("source_district"));
        assertEquals("广州市", g.get("destination_city"));
        // The source must belong to the account that Steps.start signed in, looked up by phone.
        assertEquals(server().store().userByPhone("13920000001").s("user_id"), g.get("user_id"));
    }
}
