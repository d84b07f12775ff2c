/*
 * Walks the reservation form from the goods hall through each refusal in turn: date, then vehicle,
 * then load place. It then checks the stored vehicle source. The truck helper, reused by C12 and
 * L02, puts a vehicle row straight into the server store. The vehicle is chosen by answering the
 * form's pending start-for-result directly rather than by driving the truck list.
 */
package com.torvomex.driver.market;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.market.Steps.pick;
import static com.torvomex.driver.market.Steps.pickDate;
import static com.torvomex.driver.market.Steps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.torvomex.driver.AppSupport;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.goods.ReserveActivity;
import com.torvomex.driver.ui.home.MainActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** C11: a driver posts his empty truck for reservation from the goods hall. */
@RunWith(RobolectricTestRunner.class)
public class C11PostEmptyTruckTest {

    /** A certified truck of the driver, as vehicle certification (F) stores it. */
    static String truck(Store.User driver, String plate) {
        // LinkedHashMap keeps the fields in the order they are put.
        Map<String, Object> v = new LinkedHashMap<>();
        // Holding the store's monitor keeps the id allocation and the insert together against any
        // other code that also locks on the store.
        synchronized (server().store()) {
            v.put("vehicle_id", server().store().nextId());
            v.put("user_id", driver.s("user_id"));
            v.put("plate_number", plate);
            // Every truck gets length and category id "3" and status "1".
            v.put("vehicle_length_id", "3");
            v.put("vehicle_category_id", "3");
            v.put("status", "1");
            server().store().table("vehicles").add(v);
        }
        // The cast requires nextId to hand back a String.
        return (String) v.get("vehicle_id");
    }

    @Test
    public void postedTruckIsStored() {
        Store.User driver = AppSupport.user("13920001101", "1");
        String vehicle = truck(driver, "冀A11011");
        MainActivity main = Steps.start("13920001101", "1");
        tap(C01BrowseGoodsTest.hall(main).getView().findViewById(R.id.iv_request_reserve));
        ReserveActivity form = follow(main);
        tap(form.findViewById(R.id.fb_submit));
        assertTrue(ShadowToast.showedToast("请选择时间"));
        tap(form.findViewById(R.id.rl_select_date));
        // The month is passed as 7 and stored later as "2030-07-01".
        pickDate(2030, 7, 1);
        tap(form.findViewById(R.id.fb_submit));
        assertTrue(ShadowToast.showedToast("请选择车辆"));
        tap(form.findViewById(R.id.rl_select_car_id));
        // the truck list (vehicle certification's screen) hands back the tapped truck
        ShadowActivity.IntentForResult cars = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(cars.intent, Activity.RESULT_OK,
                new Intent().putExtra("vehicle_id", vehicle).putExtra("plate", "冀A11011"));
        // Idling lets the form process the delivered result before the next submit.
        shadowOf(Looper.getMainLooper()).idle();
        tap(form.findViewById(R.id.fb_submit));
        assertTrue(ShadowToast.showedToast("请添加装货地"));
        tap(form.findViewById(R.id.iv_load_plus));
        pick("河北省", "石家庄市");
        // A second load place is added. Load places are stored comma-joined in the order they were
        // picked.
        tap(form.findViewById(R.id.iv_load_plus));
        pick("北京市", "北京市");
        tap(form.findViewById(R.id.iv_unload_plus));
        pick("广东省", "广州市");
        tap(form.findViewById(R.id.fb_submit));

        waitUntil("the post", () -> Steps.shows("操作成功"));
        Map<String, Object> v = AppSupport.last("vehicle_sources");
        assertEquals(vehicle, v.get("vehicle_id"));
        assertEquals("2030-07-01", v.get("expect_time"));
        // Here 河北省 then 北京市 give "河北省,北京市", and the cities give "石家庄市,北京市".
        assertEquals("河北省,北京市", v.get("source_province"));
        assertEquals("石家庄市,北京市", v.get("source_city"));
        assertEquals("广州市", v.get("destination_city"));
        // The contact phone stored is the driver's own, though the form never asked for it.
        assertEquals("13920001101", v.get("contact_phone"));
        // A new post starts with reply_status "0".
        assertEquals("0", v.get("reply_status"));
    }
}
