/*
 * Checks the certification overview for a driver who has only a bank card: the three rows show
 * their states, and the first two open their screens. The driver signs in through Cert.driver and
 * adds the card with a direct server call. The overview is then opened and each row is laid out
 * and read with Cert.row.
 */
package com.torvomex.driver.certification;

import static com.torvomex.driver.AppSupport.call;
import static com.torvomex.driver.AppSupport.nextStarted;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;
import com.torvomex.driver.view.home.CertificationAuthActivity;
import com.torvomex.driver.view.home.DriverAuthActivity;
import com.torvomex.driver.view.home.TruckManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** F01: the overview lists driver, vehicle and bank card certification with their states. */
@RunWith(RobolectricTestRunner.class)
public class F01CertificationOverviewTest {

    @Test
    public void rowsShowStatesAndOpenTheirScreens() {
        // a card added as the add-card screen adds it: the bank-card row is certified
        call(Cert.driver("13950000010"), "bank/add_bankcard", "bank_id", "1", "card_no", "6222000011112222", "realname", "张三", "branch_name", "城东支行");
        // The overview is opened straight from an intent, not through the launcher, so it loads
        // its states from the server for the driver just signed in.
        CertificationAuthActivity overview = open(new Intent(RuntimeEnvironment.getApplication(), CertificationAuthActivity.class));
        EasyRecyclerView list = overview.findViewById(R.id.easyRecycleView);
        // The rows fill in after a server answer, so the test waits until the adapter holds all
        // three before reading any row.
        waitUntil("the rows", () -> Cert.count(list) == 3);
        // Each expected list puts the state before the name, which is the order texts reads them
        // from the row's views.
        assertEquals(Arrays.asList("未认证", "司机认证"), texts(Cert.row(list, 0)));
        assertEquals(Arrays.asList("未认证", "车辆认证"), texts(Cert.row(list, 1)));
        assertEquals(Arrays.asList("已认证", "银行卡认证"), texts(Cert.row(list, 2)));
        // Each click is checked against the next activity the overview started, read with
        // nextStarted, before the next row is clicked.
        Cert.row(list, 0).performClick();
        assertEquals(DriverAuthActivity.class.getName(), nextStarted(overview).getComponent().getClassName());
        Cert.row(list, 1).performClick();
        // Only the driver and vehicle rows are clicked; where the bank-card row leads is not
        // checked.
        assertEquals(TruckManagerActivity.class.getName(), nextStarted(overview).getComponent().getClassName());
    }
}
