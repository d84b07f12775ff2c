/*
 * Adds the user's own card from the footer row of the card list, stepping through the add form's
 * checks one missing field at a time. It then checks the stored row and the refreshed list. Each
 * tap of the confirm button shows a toast for the next missing field, so the order of the fills
 * here follows the order in which the form checks them.
 */
package com.torvomex.driver.wallet;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.wallet.WalletSupport.answer;
import static com.torvomex.driver.wallet.WalletSupport.row;
import static com.torvomex.driver.wallet.WalletSupport.rowTexts;
import static com.torvomex.driver.wallet.WalletSupport.tap;
import static com.torvomex.driver.wallet.WalletSupport.waitDialog;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.mine.AddBankCardActivity;
import com.torvomex.driver.ui.mine.BankListActivity;
import com.torvomex.driver.ui.mine.MyBankCardActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

/** E05: adding one's own card from the card list's footer; the server keeps it and the list shows it. */
@RunWith(RobolectricTestRunner.class)
public class E05AddOwnCardTest {

    @Test
    public void addsOwnCardAfterTheFormChecks() {
        Store.User user = signIn("13940000050", "1");
        MyBankCardActivity cards = open(new Intent(RuntimeEnvironment.getApplication(), MyBankCardActivity.class));
        EasyRecyclerView list = cards.findViewById(R.id.card_easyrv);
        // With no cards yet, row 0 is the add footer, so that is the row clicked.
        waitUntil("the footer", () -> row(list, 0) != null);
        row(list, 0).performClick();
        AddBankCardActivity add = follow(cards);

        tap(add, R.id.btn_add_confirm);
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_card_number)).setText("6217000000001111");
        tap(add, R.id.btn_add_confirm);
        assertEquals("请选择开户银行", ShadowToast.getTextOfLatestToast());
        tap(add, R.id.rl_choose_bankname);
        BankListActivity banks = follow(add);
        EasyRecyclerView bankList = banks.findViewById(R.id.easyrecycleview);
        waitUntil("the banks", () -> rowTexts(bankList, 2).contains("中国建设银行"));
        row(bankList, 2).performClick();
        // answer delivers the bank picked in the list back to the waiting form.
        answer(add, banks);
        tap(add, R.id.btn_add_confirm);
        assertEquals("请输入持卡人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.tv_card_username)).setText("李四");
        tap(add, R.id.btn_add_confirm);
        assertEquals("请输入支行名称", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_bankcard_name)).setText("高新支行");
        tap(add, R.id.btn_add_confirm);

        waitDialog("添加成功");
        // The first card row with this user's id is the one just added, since the user started
        // with no cards.
        Map<String, Object> card = server().store().table("bankcards").stream()
                .filter(c -> user.s("user_id").equals(c.get("user_id"))).findFirst().get();
        // The third bank in the list is stored as bank_id 3, card_no holds 1111 (the last four
        // digits typed), and is_owner 1 marks the holder's own card.
        assertEquals(Arrays.asList("3", "1111", "李四", "高新支行", "1"),
                Arrays.asList(card.get("bank_id"), card.get("card_no"), card.get("realname"), card.get("branch_name"), card.get("is_owner")));
        answer(cards, add);
        // Once the form's result reaches the card list, the new card appears first and, as the
        // only card, as the default.
        waitUntil("the listed card", () -> rowTexts(list, 0).containsAll(Arrays.asList("中国建设银行", "1111", "默认")));
    }
}
