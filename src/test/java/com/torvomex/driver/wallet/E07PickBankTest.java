/*
 * On the view screens, opens the add form from the card manager, picks a bank from the server's
 * bank list, and checks that its name fills the form. It then completes the form and waits for the
 * new card to appear in the manager's list.
 */
package com.torvomex.driver.wallet;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.wallet.WalletSupport.answer;
import static com.torvomex.driver.wallet.WalletSupport.row;
import static com.torvomex.driver.wallet.WalletSupport.rowTexts;
import static com.torvomex.driver.wallet.WalletSupport.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;
import com.torvomex.driver.greendao.DataBaseUtils;
import com.torvomex.driver.view.home.AddBankCardActivity;
import com.torvomex.driver.view.home.BankCardManagerActivity;
import com.torvomex.driver.view.home.BankListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** E07 (and E05 in the view screens): the bank list offers the server's banks; the picked one fills the form. */
@RunWith(RobolectricTestRunner.class)
public class E07PickBankTest {

    @Test
    public void pickedBankFillsSelfCardFormWhichAddsTheCard() {
        signIn("13940000070", "1");
        DataBaseUtils.getDataBaseUtils().setDataBase(); // as the launcher does: the address picker reads the city table
        BankCardManagerActivity manager = open(new Intent(RuntimeEnvironment.getApplication(), BankCardManagerActivity.class));
        tap(manager, R.id.llAddBankClick);
        AddBankCardActivity add = follow(manager);
        tap(add, R.id.llChooseBankName);
        BankListActivity banks = follow(add);
        EasyRecyclerView list = banks.findViewById(R.id.easyrecycleview);
        // The fifth row (index 4) must hold this bank name before it is clicked; the wait also
        // covers the list loading after the screen opens.
        waitUntil("the banks", () -> rowTexts(list, 4).contains("招商银行"));
        row(list, 4).performClick();
        // answer delivers the bank list's pick back to the form, which then shows the bank name.
        answer(add, banks);
        assertEquals("招商银行", ((TextView) add.findViewById(R.id.tvBankName)).getText().toString());

        ((EditText) add.findViewById(R.id.etBankNumber)).setText("6214830000002222");
        ((EditText) add.findViewById(R.id.etHodlerName)).setText("王五");
        ((EditText) add.findViewById(R.id.etBankDetail)).setText("滨江支行");
        // The manager's list is read after confirming; the wait passes once the first row shows
        // the card's bank, its last four digits 2222 and the holder.
        tap(add, R.id.tvConfirm);
        EasyRecyclerView cards = manager.findViewById(R.id.easyRecycleView);
        waitUntil("the new card in the list", () -> rowTexts(cards, 0).containsAll(Arrays.asList("招商银行", "2222", "王五")));
    }
}
