/*
 * Drives two bank-card screens through renewing the letter of a card whose stored expire_time is
 * already past. Each test signs in, seeds such a card through WalletSupport, opens a card list,
 * waits for the row marked 已失效 (invalid), taps it and confirms the dialog to reach an update
 * screen. The first test walks the update screen's checks in order, date then photo. It then reads
 * the server's card record and hands the result back so the list shows the card as valid again.
 * The second test uses the other card screen and stops at the signed-letter check.
 */
package com.torvomex.driver.wallet;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.wallet.WalletSupport.addCard;
import static com.torvomex.driver.wallet.WalletSupport.answer;
import static com.torvomex.driver.wallet.WalletSupport.card;
import static com.torvomex.driver.wallet.WalletSupport.dialogTexts;
import static com.torvomex.driver.wallet.WalletSupport.pickDate;
import static com.torvomex.driver.wallet.WalletSupport.pickPhoto;
import static com.torvomex.driver.wallet.WalletSupport.press;
import static com.torvomex.driver.wallet.WalletSupport.row;
import static com.torvomex.driver.wallet.WalletSupport.rowTexts;
import static com.torvomex.driver.wallet.WalletSupport.tap;
import static com.torvomex.driver.wallet.WalletSupport.waitDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.mine.MyBankCardActivity;
import com.torvomex.driver.ui.mine.UpdateDelegateActivity;
import com.torvomex.driver.view.home.BankCardManagerActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** E09: a delegated card past its letter's expiry is invalid until a new letter and expiry are sent. */
@RunWith(RobolectricTestRunner.class)
public class E09UpdateDelegateTest {

    /**
     * Seeds a card with is_owner 2, identity photos, a letter at files/old.png and an expire_time
     * of 2020-01-01, a date already past, which is what both lists mark invalid. These pairs are
     * appended after addCard's own pairs, so is_owner appears twice in the request and this value
     * comes last.
     */
    private static String expiredCard(Store.User user, String cardNo) {
        return addCard(user, cardNo, "is_owner", "2", "id_number", "330102199001011234", "id_face", "files/f.png",
                "id_back", "files/b.png", "expire_time", "2020-01-01", "file_path", "files/old.png");
    }

    /**
     * The toast must be raised within the tap itself, since tap idles the main looper only once
     * and the assert reads only the newest toast.
     */
    private static void confirmSays(Activity screen, int id, String toast) {
        tap(screen, id);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredCardGetsNewLetter() {
        Store.User user = signIn("13940000090", "1");
        // Grants camera and storage permissions before any screen opens, so the photo pick later
        // does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String id = expiredCard(user, "6222020000009090");
        MyBankCardActivity cards = open(new Intent(RuntimeEnvironment.getApplication(), MyBankCardActivity.class));
        EasyRecyclerView list = cards.findViewById(R.id.card_easyrv);
        // The invalid mark shows only once the list has loaded, so the row is polled rather than
        // read at once.
        waitUntil("the invalid card", () -> rowTexts(list, 0).contains("已失效"));
        row(list, 0).performClick();
        assertTrue(dialogTexts().contains("委托协议已失效，请重新上传更新协议书"));
        press("确定");
        // Confirming the dialog starts the update screen, which is taken up here from the card
        // list that started it.
        UpdateDelegateActivity update = follow(cards);

        // With nothing filled in, the first complaint is the missing date, and the photo complaint
        // comes only once a date is picked. Together these checks fix the order of validation.
        confirmSays(update, R.id.btn_add_confirm, "请选择日期");
        tap(update, R.id.rl_other_date);
        // Moves the picker's year two past what it showed, then presses its confirm button.
        pickDate(2);
        confirmSays(update, R.id.btn_add_confirm, "请上传委托书照片");
        tap(update, R.id.rl_upload_delegate);
        pickPhoto(update);
        // The upload frame turns invisible once the photo is in, which signals that confirming
        // will now carry a letter file.
        waitUntil("the upload", () -> update.findViewById(R.id.rl_upload_delegate).getVisibility() == android.view.View.INVISIBLE);
        tap(update, R.id.btn_add_confirm);
        Map<String, Object> stored = card(id);
        // The expected expire_time is read back from the screen, so it follows whatever date the
        // picker produced rather than a fixed one.
        String date = ((TextView) update.findViewById(R.id.tv_other_date)).getText().toString();
        waitDialog("添加成功");
        assertEquals(date, stored.get("expire_time"));
        // The letter path must differ from the seeded files/old.png, so the uploaded photo
        // replaced the old letter.
        assertTrue(!"files/old.png".equals(stored.get("file_path")));
        press("确定");
        // The update screen was opened for a result. Handing that result to the card list lets the
        // list reload, after which the same row reads 默认 (default) instead of invalid.
        answer(cards, update);
        waitUntil("the valid card", () -> rowTexts(list, 0).contains("默认"));
    }

    @Test
    public void viewUpdateRecoversNumberAndWaitsForTheSignedLetter() {
        // No permissions are granted in this test, because it ends before any photo is needed.
        Store.User user = signIn("13940000091", "1");
        expiredCard(user, "6222029000009191");
        BankCardManagerActivity manager = open(new Intent(RuntimeEnvironment.getApplication(), BankCardManagerActivity.class));
        EasyRecyclerView list = manager.findViewById(R.id.easyRecycleView);
        waitUntil("the invalid card", () -> rowTexts(list, 0).contains("已失效"));
        row(list, 0).performClick();
        press("确定");
        // This update screen is a different class from the one imported above, hence the full
        // name.
        com.torvomex.driver.view.home.UpdateDelegateActivity update = follow(manager);
        // The number field must arrive filled with the seeded card number, recovered from the card
        // the screen was opened for.
        assertEquals("6222029000009191", ((TextView) update.findViewById(R.id.etHolderBankNumber)).getText().toString());
        confirmSays(update, R.id.tvConfirm, "请选择到期时间");
        tap(update, R.id.llDateClick);
        pickDate(1);
        // Clearing toasts first means the wait below can succeed only on a toast raised by this
        // confirm, not on the earlier date toast.
        ShadowToast.reset();
        tap(update, R.id.tvConfirm);
        // The refusal for a missing signed letter comes after the date check passes and may arrive
        // later, so it is polled.
        waitUntil("the unsigned letter", () -> "请签署委托书".equals(ShadowToast.getTextOfLatestToast()));
    }
}
