/*
 * Covers adding another person's card on both add-card screens. On the ui screen the form is
 * confirmed step by step, with a toast naming each missing item; the stored row must then carry
 * is_owner 2, the ID number, the shown expiry and three uploaded file keys. On the view screen the
 * form in the second pager page is filled, and the photos come through a faked camera result.
 * Confirming without a signed delegation letter is refused there even after a signing flow starts
 * on the server, so no card row is stored.
 */
package com.torvomex.driver.wallet;

import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.wallet.WalletSupport.dialogTexts;
import static com.torvomex.driver.wallet.WalletSupport.pickDate;
import static com.torvomex.driver.wallet.WalletSupport.pickPhoto;
import static com.torvomex.driver.wallet.WalletSupport.press;
import static com.torvomex.driver.wallet.WalletSupport.tap;
import static com.torvomex.driver.wallet.WalletSupport.waitDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;

import com.torvomex.driver.R;
import com.torvomex.driver.greendao.DataBaseUtils;
import com.torvomex.driver.ui.mine.AddBankCardActivity;
import com.torvomex.driver.ui.mine.BankListActivity;
import com.torvomex.driver.view.bank.OthersBankCardFragment;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** E06: someone else's card with the holder's ID photos, an expiry and a delegation letter photo. */
@RunWith(RobolectricTestRunner.class)
public class E06OthersCardTest {

    /**
     * Taps confirm and checks that the latest toast matches the expected message.
     */
    private static void confirmSays(Activity add, String toast) {
        tap(add, R.id.btn_add_confirm);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Taps a photo slot, supplies a picked photo, and waits until the given view turns INVISIBLE,
     * which the test takes as the end of the upload; each call here passes the slot itself as that
     * view.
     */
    private static void upload(Activity add, int slot, int shown) {
        tap(add, slot);
        pickPhoto(add);
        waitUntil("the upload", () -> add.findViewById(shown).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void addsOthersCardWithDelegationLetter() {
        Store.User user = signIn("13940000060", "1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddBankCardActivity add = open(new Intent(RuntimeEnvironment.getApplication(), AddBankCardActivity.class));
        // Switching to another person's card first asks for confirmation, which is answered with
        // 确定.
        tap(add, R.id.ll_ck_right);
        assertTrue(dialogTexts().contains("添加他人银行卡需上传持卡人身份证及委托书，是否继续？"));
        press("确定");
        ((EditText) add.findViewById(R.id.et_card_number)).setText("6222600000003333");
        tap(add, R.id.rl_choose_bankname);
        Intent chooser = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(BankListActivity.class.getName(), chooser.getComponent().getClassName());
        // The bank list is not run; its answer is delivered directly with bank_id 4 and a bank
        // name.
        shadowOf(add).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("bank_id", "4").putExtra("bank_name", "中国银行"));
        ((EditText) add.findViewById(R.id.tv_card_username)).setText("赵六");
        ((EditText) add.findViewById(R.id.et_bankcard_name)).setText("西湖支行");

        confirmSays(add, "请输入被委托人的身份证号");
        ((EditText) add.findViewById(R.id.et_id_number)).setText("330102199001011234");
        confirmSays(add, "请上传身份证正面");
        upload(add, R.id.rl_card_font, R.id.rl_card_font);
        confirmSays(add, "请上传身份证反面");
        upload(add, R.id.rl_card_adown, R.id.rl_card_adown);
        confirmSays(add, "请选择截止时间");
        tap(add, R.id.rl_other_date);
        pickDate(1);
        confirmSays(add, "请上传委托书照片");
        upload(add, R.id.rl_upload_delegate, R.id.rl_upload_delegate);
        tap(add, R.id.btn_add_confirm);

        waitDialog("添加成功");
        Map<String, Object> card = server().store().table("bankcards").stream()
                .filter(c -> user.s("user_id").equals(c.get("user_id"))).findFirst().get();
        assertEquals("2", card.get("is_owner"));
        assertEquals("330102199001011234", card.get("id_number"));
        // The expiry is compared with the text the form shows after picking, so the test does not
        // depend on which date pickDate(1) yields.
        assertEquals(((TextView) add.findViewById(R.id.tv_other_date)).getText().toString(), card.get("expire_time"));
        for (String k : new String[]{"id_face", "id_back", "file_path"}) {
            // Each of id_face, id_back and file_path must be a key in the server's stored files,
            // so all three uploads reached the server.
            assertTrue(k, server().store().files.containsKey(String.valueOf(card.get(k))));
        }
    }

    @Test
    public void viewOthersCardWaitsForTheSignedLetter() {
        Store.User user = signIn("13940000061", "1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        DataBaseUtils.getDataBaseUtils().setDataBase(); // as the launcher does: the address picker reads the city table
        com.torvomex.driver.view.home.AddBankCardActivity add = open(new Intent(RuntimeEnvironment.getApplication(),
                com.torvomex.driver.view.home.AddBankCardActivity.class));
        ((ViewPager) add.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Idling the main looper lets the page change finish and show its dialog before 同意 is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();
        press("同意");
        // The form lives in the OthersBankCardFragment page, so its fields are looked up in that
        // fragment's view.
        View form = add.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OthersBankCardFragment).findFirst().get().getView();
        ((EditText) form.findViewById(R.id.etHolderBankNumber)).setText("6222600000004444");
        ((EditText) form.findViewById(R.id.etHolderName)).setText("钱七");
        ((EditText) form.findViewById(R.id.etHolderIdNumber)).setText("330102199202021234");
        ((EditText) form.findViewById(R.id.etBankDetail)).setText("武林支行");
        tapIn(form, R.id.llChooseBankName);
        Intent chooser = shadowOf(add).getNextStartedActivityForResult().intent;
        // As on the other screen, the bank pick is answered directly instead of through the list.
        shadowOf(add).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("bank_id", "5").putExtra("bank_name", "招商银行"));
        for (int slot : new int[]{R.id.rlIdFrontClick, R.id.rlIdBackClick}) {
            tapIn(form, slot);
            ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogCamera).performClick();
            Intent camera = shadowOf(add).getNextStartedActivityForResult().intent;
            // The test photo is moved to RxGalleryFinalApi.fileImagePath before the camera result
            // is delivered, so an image is present at the path the screen reads after the camera
            // returns.
            WalletSupport.photo().renameTo(RxGalleryFinalApi.fileImagePath);
            shadowOf(add).receiveResult(camera, Activity.RESULT_OK, null);
            // On this screen the slot turns GONE, not INVISIBLE as on the ui screen.
            waitUntil("the upload", () -> form.findViewById(slot).getVisibility() == View.GONE);
        }
        tapIn(form, R.id.llDateClick);
        pickDate(1);
        tapIn(form, R.id.tvConfirm);
        // Every other field and photo is filled, yet confirm is still refused for the unsigned
        // delegation letter.
        assertEquals("请签署委托书", ShadowToast.getTextOfLatestToast());

        tapIn(form, R.id.rlSignDelegate);
        waitUntil("the signing flow", () -> !server().store().table("esign_flows").isEmpty());
        // Clearing the toasts stops the earlier identical message from satisfying the wait below.
        ShadowToast.reset();
        tapIn(form, R.id.tvConfirm);
        waitUntil("the unsigned letter", () -> "请签署委托书".equals(ShadowToast.getTextOfLatestToast()));
        // No card row was stored for this user.
        assertTrue(server().store().table("bankcards").stream().noneMatch(c -> user.s("user_id").equals(c.get("user_id"))));
    }

    /**
     * Clicks a view inside the fragment's form and then runs the main looper's queued work, so the
     * effects the click posted have happened by the time this returns.
     */
    private static void tapIn(View form, int id) {
        form.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
