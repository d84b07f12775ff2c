/*
 * Checks the two bank card list screens against cards stored on the server. The list reached from
 * the Mine tab's grid shows the default card first and lets another row become the default. The
 * list opened directly opens a card's detail page on tap. mineTab is shared with the wallet test
 * to find the Mine fragment's view inside the main screen.
 */
package com.torvomex.driver.wallet;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.wallet.WalletSupport.addCard;
import static com.torvomex.driver.wallet.WalletSupport.card;
import static com.torvomex.driver.wallet.WalletSupport.row;
import static com.torvomex.driver.wallet.WalletSupport.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.home.MainActivity;
import com.torvomex.driver.ui.home.newui.NewMineFragment;
import com.torvomex.driver.ui.mine.MyBankCardActivity;
import com.torvomex.driver.view.home.BankCardDetailActivity;
import com.torvomex.driver.view.home.BankCardManagerActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** E04: the card list (ui from the Mine grid, view from certification) shows the stored cards; a tap sets the default. */
@RunWith(RobolectricTestRunner.class)
public class E04BankCardsTest {

    /**
     * Returns the view of the first NewMineFragment among the main screen's fragments, or null
     * when none is attached.
     */
    static View mineTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewMineFragment) {
                return f.getView();
            }
        }
        return null;
    }

    @Test
    public void mineGridListsCardsAndSetsDefault() {
        Store.User user = signIn("13940000040", "1");
        String first = addCard(user, "6222020000001234");
        // The second card gets bank_id 2, so the two rows show different bank names.
        String second = addCard(user, "6228480000005678", "bank_id", "2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.home_tabLayout)).getTabAt(3).select();
        EasyRecyclerView grid = mineTab(main).findViewById(R.id.easyrecycleview_action);
        // The grid must have more than two children before row 2, the third grid entry, can be
        // clicked.
        waitUntil("the grid", () -> grid.getRecyclerView().getChildCount() > 2);
        row(grid, 2).performClick();
        MyBankCardActivity cards = follow(main);
        EasyRecyclerView list = cards.findViewById(R.id.card_easyrv);
        // The first card added is the default, shown by its last four digits 1234 and the default
        // label; the other row offers to become the default.
        waitUntil("the default card", () -> rowTexts(list, 0).containsAll(Arrays.asList("中国工商银行", "1234", "默认")));
        assertTrue(rowTexts(list, 1).containsAll(Arrays.asList("中国农业银行", "5678", "设为默认")));
        row(list, 1).findViewById(R.id.ll_set_default).performClick();
        // Setting the second card as default clears the flag on the first, so default_status ends
        // at 1 for the second card and 0 for the first.
        waitUntil("the new default", () -> "1".equals(card(second).get("default_status")));
        assertEquals("0", card(first).get("default_status"));
    }

    @Test
    public void viewListOpensCardDetail() {
        Store.User user = signIn("13940000041", "1");
        addCard(user, "6222020000004321");
        BankCardManagerActivity manager = open(new Intent(RuntimeEnvironment.getApplication(), BankCardManagerActivity.class));
        EasyRecyclerView list = manager.findViewById(R.id.easyRecycleView);
        waitUntil("the card", () -> rowTexts(list, 0).containsAll(Arrays.asList("中国工商银行", "4321", "默认", "张三")));
        row(list, 0).performClick();
        BankCardDetailActivity detail = follow(manager);
        // The detail page's whole view tree is searched, and the holder appears there after its
        // label.
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("中国工商银行", "4321", "持卡人：张三", "默认")));
    }
}
