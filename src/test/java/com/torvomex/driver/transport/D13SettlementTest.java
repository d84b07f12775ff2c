/*
 * One scenario seeds three waybills for the same phones. Two are carried through four receipts,
 * and the third is left without receipts. The second finished waybill is marked paid by changing
 * its stored status under the store's lock. The settlement screen must list both finished waybills
 * but not the third. The row freight and both totals must read 57600.00. The filter's first choice
 * must then show only the paid waybill, and the second only the unpaid one.
 */
package com.torvomex.driver.transport;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.transport.Trip.row;
import static com.torvomex.driver.transport.Trip.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvomex.driver.AppSupport;
import com.torvomex.driver.R;
import com.torvomex.driver.view.home.MainActivity;
import com.torvomex.driver.view.home.WorkFragment;
import com.torvomex.driver.view.order.SettlementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** D13: the freight of the unloaded waybills, paid and unpaid, with their totals. */
@RunWith(RobolectricTestRunner.class)
public class D13SettlementTest {

    @Test
    public void settlementTotalsAndFiltersTheUnloadedWaybillsByPayment() {
        Map<String, Object> unpaid = Trip.waybill("13930001301", "13930001302");
        Trip.receipts("13930001302", unpaid, 4);
        Map<String, Object> paid = Trip.waybill("13930001301", "13930001302");
        Trip.receipts("13930001302", paid, 4);
        Map<String, Object> loading = Trip.waybill("13930001301", "13930001302");
        // The live record is edited while holding the store's lock, the same object the other
        // tests synchronise on.
        synchronized (server().store()) {
            // the platform has reviewed the second waybill and paid its freight
            Trip.live("waybills", "transport_id", paid.get("transport_id")).put("transport_status", "5");
        }
        Trip.start("13930001302", "1");
        MainActivity home = AppSupport.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(Trip.fragment(home, WorkFragment.class), "运费结算");
        SettlementActivity settlement = follow(home);
        View screen = settlement.getWindow().getDecorView();
        RecyclerView list = Trip.list(screen, R.id.easyRecycleView);
        // The rows and both totals load separately, so all four are awaited before anything is
        // compared.
        waitUntil("the settlements", () -> row(list, "运单ID：" + unpaid.get("transport_no")) != null
                && row(list, "运单ID：" + paid.get("transport_no")) != null
                && !texts(screen.findViewById(R.id.tvNoSettlementNum)).isEmpty()
                && !texts(screen.findViewById(R.id.tvHasSettlementNum)).isEmpty());
        // The third waybill never got receipts, so it must not be listed.
        assertNull(row(list, "运单ID：" + loading.get("transport_no")));
        assertEquals("57600.00", texts(row(list, "运单ID：" + unpaid.get("transport_no")).findViewById(R.id.tvTotalFright)).get(0));
        // Both totals equal one row's 57600.00, because one waybill counts as unpaid and the other
        // as paid.
        assertEquals("57600.00", texts(screen.findViewById(R.id.tvNoSettlementNum)).get(0));
        assertEquals("57600.00", texts(screen.findViewById(R.id.tvHasSettlementNum)).get(0));

        // AppSupport.quiet is called before the filter is used.
        AppSupport.quiet();
        tap(screen.findViewById(R.id.llFilter));
        tap(Trip.dialog().findViewById(R.id.dialog_cate_expand));
        // The first filter choice hides the unpaid row, and the header then shows the settled
        // label.
        waitUntil("the paid ones", () -> row(list, "运单ID：" + unpaid.get("transport_no")) == null);
        assertEquals("已结算", texts(screen.findViewById(R.id.tvFilterText)).get(0));
        assertNotNull(row(list, "运单ID：" + paid.get("transport_no")));
        tap(screen.findViewById(R.id.llFilter));
        tap(Trip.dialog().findViewById(R.id.dialog_cate_income));
        // The second choice reverses the list: the unpaid row returns and the paid one disappears.
        waitUntil("the unpaid ones", () -> row(list, "运单ID：" + unpaid.get("transport_no")) != null
                && row(list, "运单ID：" + paid.get("transport_no")) == null);
    }
}
