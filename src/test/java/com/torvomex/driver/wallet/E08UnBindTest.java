/*
 * Unbinds a card from each of the two card screens and checks that the server's card row is gone
 * and the list empties. On the ui screen the typed SMS code is sent with the request. A wrong code
 * leaves the card in place, and the right one removes it after a confirmation and a success
 * dialog. On the view screen a confirmation alone removes the card.
 */
package com.torvomex.driver.wallet;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.wallet.WalletSupport.addCard;
import static com.torvomex.driver.wallet.WalletSupport.answer;
import static com.torvomex.driver.wallet.WalletSupport.card;
import static com.torvomex.driver.wallet.WalletSupport.dialogTexts;
import static com.torvomex.driver.wallet.WalletSupport.press;
import static com.torvomex.driver.wallet.WalletSupport.row;
import static com.torvomex.driver.wallet.WalletSupport.rowTexts;
import static com.torvomex.driver.wallet.WalletSupport.smsCode;
import static com.torvomex.driver.wallet.WalletSupport.tap;
import static com.torvomex.driver.wallet.WalletSupport.waitDialog;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.mine.MyBankCardActivity;
import com.torvomex.driver.ui.mine.UnBindActivity;
import com.torvomex.driver.view.home.BankCardDetailActivity;
import com.torvomex.driver.view.home.BankCardManagerActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** E08: unbinding a card after a confirmation (and, on the ui screen, the SMS code) removes it from the server and from the list. */
@RunWith(RobolectricTestRunner.class)
public class E08UnBindTest {

    @Test
    public void cardRowUnbindsTheCard() {
        Store.User user = signIn("13940000080", "1");
        String id = addCard(user, "6222020000008080");
        MyBankCardActivity cards = open(new Intent(RuntimeEnvironment.getApplication(), MyBankCardActivity.class));
        EasyRecyclerView list = cards.findViewById(R.id.card_easyrv);
        waitUntil("the card", () -> rowTexts(list, 0).contains("8080"));
        row(list, 0).performClick();
        UnBindActivity unbind = follow(cards);
        // The unbind screen shows the bank, the last four digits with the card type, and the
        // holder.
        assertTrue(texts(unbind.getWindow().getDecorView()).containsAll(Arrays.asList("中国工商银行", "尾号8080   储蓄卡", "张三")));
        // the typed code goes with the request, and the server checks it
        smsCode("13940000080", "5", "123456");
        ((EditText) unbind.findViewById(R.id.et_unbind_verifycode)).setText("654321");
        tap(unbind, R.id.btn_confirm_unbind);
        assertTrue(dialogTexts().contains("是否解绑该银行卡？"));
        press("确定");
        // showedToast looks through every toast shown, not only the latest.
        waitUntil("the refusal", () -> ShadowToast.showedToast("验证码错误"));
        // The refused request left the card stored.
        assertTrue(card(id) != null);
        ((EditText) unbind.findViewById(R.id.et_unbind_verifycode)).setText("123456");
        tap(unbind, R.id.btn_confirm_unbind);
        // Each tap of confirm asks for confirmation again before sending.
        press("确定");
        waitDialog("解绑成功");
        assertTrue(card(id) == null);
        // Dismisses the success dialog before the result goes back to the list.
        press("确定");
        answer(cards, unbind);
        // With the only card gone, row 0 holds just the add footer's text.
        waitUntil("the emptied list", () -> rowTexts(list, 0).equals(Arrays.asList("+ 添加银行卡")));
    }

    @Test
    public void viewCardDetailUnbindsTheCard() {
        Store.User user = signIn("13940000081", "1");
        String id = addCard(user, "6222020000008181");
        BankCardManagerActivity manager = open(new Intent(RuntimeEnvironment.getApplication(), BankCardManagerActivity.class));
        EasyRecyclerView list = manager.findViewById(R.id.easyRecycleView);
        waitUntil("the card", () -> rowTexts(list, 0).contains("8181"));
        row(list, 0).performClick();
        BankCardDetailActivity detail = follow(manager);
        tap(detail, R.id.tvUnbind);
        press("确定");
        // This screen sends no code; the confirmation alone leads to the card's removal.
        waitUntil("the unbinding", () -> card(id) == null);
        // The manager's list counts zero items once the card is gone.
        waitUntil("the emptied list", () -> list.getAdapter().getItemCount() == 0);
    }
}
