/*
 * Checks the invoice screens against a server that holds no invoices. The list screen must show
 * its title and both tabs, and its pending tab must get an adapter with no rows. The agree screen
 * must first ask for an ID number and then report that no invoices await agreement. Turning the
 * list screen must still leave the pending tab with an adapter.
 */
package com.torvomex.driver.wallet;

import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.wallet.WalletSupport.dialogTexts;
import static com.torvomex.driver.wallet.WalletSupport.press;
import static com.torvomex.driver.wallet.WalletSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.AppSupport;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.mine.AgreeInVoiceActivity;
import com.torvomex.driver.ui.mine.MyTicketActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** E14: invoices come from the ALCT platform, whose stand-in holds none: the lists stay empty and agreeing finds nothing. */
@RunWith(RobolectricTestRunner.class)
public class E14InvoicesTest {

    @Test
    public void invoiceTabsAreEmpty() {
        signIn("13940000140", "1");
        MyTicketActivity tickets = open(new Intent(RuntimeEnvironment.getApplication(), MyTicketActivity.class));
        assertTrue(texts(tickets.getWindow().getDecorView()).containsAll(Arrays.asList("我的发票", "待同意", "已同意")));
        List<Fragment> tabs = tickets.getSupportFragmentManager().getFragments();
        EasyRecyclerView pending = tabs.get(0).getView().findViewById(R.id.easyrecycleview);
        // The adapter may still be null when the screen opens, so the test waits for it before
        // counting rows.
        waitUntil("the pending invoices", () -> pending.getAdapter() != null);
        assertEquals(0, ((com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<?>) pending.getAdapter()).getCount());
    }

    @Test
    public void agreeingNeedsIdAndFindsNoInvoice() {
        signIn("13940000141", "1");
        AgreeInVoiceActivity agree = open(new Intent(RuntimeEnvironment.getApplication(), AgreeInVoiceActivity.class));
        tap(agree, R.id.btSubmit);
        // An empty ID is refused in a dialog, and its button must be pressed before the field can
        // be typed into.
        assertTrue(dialogTexts().contains("请输入身份证号"));
        press("确定");
        ((EditText) agree.findViewById(R.id.et_identity_card)).setText("330102199001011234");
        tap(agree, R.id.btSubmit);
        // With an ID filled in, the answer 暂无待同意发票 (no invoices awaiting agreement) comes back in
        // a dialog, possibly later, so it is polled.
        waitUntil("the answer", () -> dialogTexts().contains("暂无待同意发票"));
    }

    @Test
    public void invoiceTabsStayWhenTheScreenIsTurned() {
        signIn("13940000142", "1");
        // After turning, the only check is that the recreated pending tab gets an adapter.
        MyTicketActivity tickets = AppSupport.turned(new Intent(RuntimeEnvironment.getApplication(), MyTicketActivity.class));
        EasyRecyclerView pending = tickets.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.easyrecycleview);
        waitUntil("the pending invoices", () -> pending.getAdapter() != null);
    }
}
