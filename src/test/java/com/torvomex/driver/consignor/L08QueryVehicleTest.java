/*
 * Runs the consignor's certificate query and vehicle query against plates seeded with
 * Consignor.truck. It checks the result screen, the user's query_count and the recharge prompt.
 * Each test sets the count on the signed-in user first: a successful query lowers it by one and a
 * failed one leaves it as it was. Validation messages come from alert dialogs read through
 * Consignor.message. Query types are chosen through Consignor.pick, which keeps clicking the
 * trigger until the options have arrived.
 */
package com.torvomex.driver.consignor;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.nextStarted;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.torvomex.driver.AppSupport;
import com.torvomex.driver.R;
import com.torvomex.driver.market.Steps;
import com.torvomex.driver.ui.consignor.ConsignorRechargeActivity;
import com.torvomex.driver.ui.consignor.service.CertifityDetailActivity;
import com.torvomex.driver.ui.consignor.service.QueryCarActivity;
import com.torvomex.driver.ui.consignor.service.QueryCertificateActivity;
import com.torvomex.server.Store;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * L08: a certificate / vehicle query answers what the server holds on the plate and takes one query
 * count; no count left offers the recharge; a plate the server doesn't know fails uncharged; a picked area is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class L08QueryVehicleTest {

    @Test
    public void certificateQueryShowsTheHeldLicenceAndChargesOneCount() {
        Store.User user = Consignor.consignor("13980000801");
        // The seeded truck carries the fixed owner, phone, category, length, load and licence path
        // that Consignor.truck writes.
        Consignor.truck("川A80801", "");
        // With one query left, the first query uses it up and the second meets the recharge
        // prompt.
        user.put("query_count", "1");
        QueryCertificateActivity query = open(new Intent(RuntimeEnvironment.getApplication(), QueryCertificateActivity.class));
        Consignor.click(query.findViewById(R.id.tv_get_cer_info));
        // The plate is checked before the query type. Each check shows its message in a dialog and
        // sends nothing.
        assertEquals("请输入车牌号", Consignor.message());
        ((EditText) query.findViewById(R.id.et_plate)).setText("川A80801");
        Consignor.click(query.findViewById(R.id.tv_get_cer_info));
        assertEquals("请选择查询类型", Consignor.message());
        Consignor.pick(query.findViewById(R.id.rl_cer_cate), 0);
        Consignor.click(query.findViewById(R.id.tv_get_cer_info));

        CertifityDetailActivity detail = follow(query);
        View rows = detail.findViewById(R.id.easyrecycleview);
        waitUntil("the result", () -> Consignor.list(rows, R.id.easyrecycleview).getAdapter().getItemCount() > 0);
        // The result lists label and value rows in order: the plate, then the licence main-page
        // path stored by Consignor.truck.
        assertEquals(Arrays.asList("车牌号", "川A80801", "行驶证主页", "files/license.jpg"),
                texts(Consignor.list(rows, R.id.easyrecycleview)));
        assertEquals("0", user.s("query_count"));

        // The query screen's button is clicked directly while the detail is open. With the count
        // at 0, the query is refused with a recharge tip that arrives asynchronously.
        Consignor.click(query.findViewById(R.id.tv_get_cer_info));
        waitUntil("the tip", () -> Consignor.message().equals("查询次数不足，请先充值"));
        Consignor.confirm();
        // Confirming the tip starts the recharge screen with type "3".
        Intent recharge = nextStarted(query);
        assertEquals(ConsignorRechargeActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals("3", recharge.getStringExtra("type"));
    }

    @Test
    public void ownerCheckComparesTheHeldOwnerAndAnUnknownPlateFailsUncharged() {
        Store.User user = Consignor.consignor("13980000802");
        Consignor.truck("川A80802", "");
        user.put("query_count", "2");
        QueryCarActivity query = open(new Intent(RuntimeEnvironment.getApplication(), QueryCarActivity.class));
        ((EditText) query.findViewById(R.id.et_plate)).setText("川A80899");
        Consignor.pick(query.findViewById(R.id.rl_query_type), 2);
        assertEquals(View.VISIBLE, query.findViewById(R.id.rl_owner_name).getVisibility());
        Consignor.click(query.findViewById(R.id.tv_get_car_info));
        // The unknown plate fails with a toast, and the count stays at 2.
        waitUntil("the failure", () -> "查询失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", user.s("query_count"));

        ((EditText) query.findViewById(R.id.et_plate)).setText("川A80802");
        ((EditText) query.findViewById(R.id.et_name)).setText("李四");
        Consignor.click(query.findViewById(R.id.tv_get_car_info));
        CertifityDetailActivity detail = follow(query);
        View rows = detail.findViewById(R.id.easyrecycleview);
        waitUntil("the result", () -> Consignor.list(rows, R.id.easyrecycleview).getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("车牌号", "川A80802", "核验结果", "不一致"), texts(Consignor.list(rows, R.id.easyrecycleview)));
        assertEquals("1", user.s("query_count"));
    }

    @Test
    public void vehicleQuerySendsThePickedArea() {
        // This test signs in through Steps.start. It then fetches the user by phone and by role
        // "2", the role Consignor.consignor signs in with, to set the count.
        Steps.start("13980000803", "2");
        Consignor.truck("川A80803", "");
        AppSupport.user("13980000803", "2").put("query_count", "1");
        QueryCarActivity query = open(new Intent(RuntimeEnvironment.getApplication(), QueryCarActivity.class));
        ((EditText) query.findViewById(R.id.et_plate)).setText("川A80803");
        Consignor.pick(query.findViewById(R.id.rl_query_type), 0);
        Consignor.click(query.findViewById(R.id.rl_address));
        // The area picker takes province, city and district names, and the request carries the
        // district's area code.
        Steps.pick("广东省", "深圳市", "福田区");
        Consignor.click(query.findViewById(R.id.tv_get_car_info));
        // The result screen opening shows the query was sent, so the last stored vehicle query can
        // be read for its area.
        follow(query);
        assertEquals("440304", AppSupport.last("vehicle_queries").get("area"));
    }
}
