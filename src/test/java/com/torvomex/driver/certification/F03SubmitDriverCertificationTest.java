/*
 * Drives both driver certification forms through filling, photo upload and submission, then reads
 * the stored application back from the server store with Cert.mine. One form is reached from the
 * mine tab and the other from the overview. Photos come either from the gallery through
 * pickInGallery, or from the camera through Cert.shoot after the camera is chosen in a dialog.
 * Each upload is awaited by its slot view hiding. Two tests check the order in which each form
 * names missing fields and that nothing reaches the server, and one test replaces a refused
 * application with a new one.
 */
package com.torvomex.driver.certification;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.nextStarted;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.AppSupport;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.mine.DriverCertificationActivity;
import com.torvomex.driver.ui.mine.ReCertificationActivity;
import com.torvomex.driver.view.home.CertificationAuthActivity;
import com.torvomex.driver.view.home.DriverAuthActivity;
import com.torvomex.driver.view.home.DriverAuthResultActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** F03: a driver without certification applies from the mine tab; OCR fails, so the fields are typed. */
@RunWith(RobolectricTestRunner.class)
public class F03SubmitDriverCertificationTest {

    @Test
    public void uiApplicationFromMineTabIsStoredUnderReview() {
        // A fresh driver with no application, so the mine tab's first row opens the application
        // form instead of the status screen that F02 reaches.
        Store.User u = Cert.driver("13950000001");
        View mine = Cert.mineTab();
        Cert.row(mine.findViewById(R.id.easyrecycleview_action), 0).performClick();
        ReCertificationActivity form = follow((Activity) mine.getContext());

        Cert.tap(form, R.id.rl_auto_scan);
        Intent scan = nextStarted(form);
        // The scan is answered with an empty result intent, so recognition has nothing to read and
        // the form toasts its failure; the fields are then typed by hand.
        shadowOf(form).receiveResult(scan, Activity.RESULT_OK, new Intent());
        waitUntil("the OCR error", () -> "识别失败".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) form.findViewById(R.id.et_true_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_identity_card)).setText("110101199001011234");
        // Opening the date picker and confirming at once accepts its preselected date.
        Cert.tap(form, R.id.rl_card_end);
        Cert.clickInDialog("确认");
        // This form has three photo slots. Each is tapped and answered from the gallery, and the
        // loop waits for the slot view to stop being visible before moving on, so only one pick is
        // pending at a time.
        int[] slots = {R.id.rl_card_font, R.id.rl_card_adown, R.id.rl_card_driver};
        for (int slot : slots) {
            Cert.tap(form, slot);
            Cert.pickInGallery(form);
            waitUntil("the upload", () -> form.findViewById(slot).getVisibility() != View.VISIBLE);
        }
        Cert.tap(form, R.id.btSubmit);
        // Submission goes through the server asynchronously, so the test waits for the stored
        // record and not for a screen change.
        waitUntil("the application", () -> !Cert.mine("driver_applications", u).isEmpty());

        Map<String, Object> a = Cert.mine("driver_applications", u).get(0);
        assertEquals("张三", a.get("realname"));
        assertEquals("0", a.get("status"));
        assertTrue(String.valueOf(a.get("id_face")).startsWith("files/"));
        // Submitting also moves the user's driver_status to "2", the same value Cert.applied uses
        // for an application under review.
        assertEquals("2", u.s("driver_status"));
    }

    @Test
    public void viewApplicationFromOverviewIsStoredAndShownUnderReview() {
        Store.User u = Cert.driver("13950000011");
        CertificationAuthActivity overview = open(new Intent(RuntimeEnvironment.getApplication(), CertificationAuthActivity.class));
        EasyRecyclerView list = overview.findViewById(R.id.easyRecycleView);
        // The overview's rows must be loaded before row 0 exists to be clicked.
        waitUntil("the rows", () -> Cert.count(list) == 3);
        Cert.row(list, 0).performClick();
        DriverAuthActivity form = follow(overview);

        ((EditText) form.findViewById(R.id.etName)).setText("李四");
        ((EditText) form.findViewById(R.id.etIdNum)).setText("110101199002021234");
        Cert.tap(form, R.id.llDateClick);
        Cert.clickInDialog("确定");
        // This form has four slots, including the qualification photo. Each slot goes through the
        // camera choice in the dialog and then Cert.shoot, which writes a picture to
        // RxGalleryFinalApi.fileImagePath before answering the camera intent.
        int[] slots = {R.id.rlIdFrontClick, R.id.rlIdBackClick, R.id.rlDriverCerClick, R.id.rlWorkCerClick};
        for (int slot : slots) {
            Cert.tap(form, slot);
            Cert.clickInDialog(R.id.tvDialogCamera);
            Cert.shoot(form);
            // This form hides a finished slot with GONE, so the wait checks for that exact value.
            waitUntil("the upload", () -> form.findViewById(slot).getVisibility() == View.GONE);
        }
        Cert.tap(form, R.id.ivSubmit);
        // The same list object is read again, so its first row turning to 审核中 shows the overview
        // reloaded after the submission.
        waitUntil("the overview reloaded", () -> texts(Cert.row(list, 0)).contains("审核中"));

        Map<String, Object> a = Cert.mine("driver_applications", u).get(0);
        assertEquals("李四", a.get("realname"));
        assertTrue(String.valueOf(a.get("qualification_certificate_img")).startsWith("files/"));
    }

    @Test
    public void uiFormNamesTheFirstMissingFieldAndSendsNothing() {
        Store.User u = Cert.driver("13950000012");
        ReCertificationActivity form = open(new Intent(RuntimeEnvironment.getApplication(), ReCertificationActivity.class));
        ((EditText) form.findViewById(R.id.et_identity_card)).setText("110101199001011234");
        // Fields are checked in the order name, ID number, date, photos; toastOf resets the toasts
        // first, so only the message from this press counts.
        assertEquals("请输入您的真实姓名", Cert.toastOf(form, R.id.btSubmit));
        ((EditText) form.findViewById(R.id.et_true_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_identity_card)).setText("");
        assertEquals("请输入您的身份证号", Cert.toastOf(form, R.id.btSubmit));
        ((EditText) form.findViewById(R.id.et_identity_card)).setText("110101199001011234");
        assertEquals("请选择驾驶证有效截至日期", Cert.toastOf(form, R.id.btSubmit));
        Cert.tap(form, R.id.rl_card_end);
        Cert.clickInDialog("确认");
        Cert.tap(form, R.id.rl_card_font);
        Cert.pickInGallery(form);
        waitUntil("the upload", () -> form.findViewById(R.id.rl_card_font).getVisibility() != View.VISIBLE);
        // One photo of the three is not enough, and the form names the photos as a whole, not a
        // single slot.
        assertEquals("请上传完整照片信息", Cert.toastOf(form, R.id.btSubmit));
        // None of the rejected presses stored an application on the server.
        assertTrue(Cert.mine("driver_applications", u).isEmpty());
    }

    @Test
    public void viewFormNeedsNameFrontAndQualification() {
        Cert.driver("13950000013");
        DriverAuthActivity empty = open(new Intent(RuntimeEnvironment.getApplication(), DriverAuthActivity.class));
        // This form checks the name first too, but after the date it asks for the ID front photo,
        // with its own wording.
        assertEquals("请输入司机姓名", Cert.toastOf(empty, R.id.ivSubmit));
        ((EditText) empty.findViewById(R.id.etName)).setText("李四");
        ((EditText) empty.findViewById(R.id.etIdNum)).setText("110101199002021234");
        Cert.tap(empty, R.id.llDateClick);
        Cert.clickInDialog("确定");
        assertEquals("请上传身份证正面", Cert.toastOf(empty, R.id.ivSubmit));

        // an application made on the ui form, whose qualification photo is optional there
        Store.User u = Cert.applied("13950000014", "2", "缺少从业资格证");
        // Blanking the stored qualification path leaves the application without the one photo this
        // form requires; the store is locked for the change, as in every helper that touches it.
        synchronized (AppSupport.server().store()) {
            Cert.mine("driver_applications", u).get(0).put("qualification_certificate_img", "");
        }
        DriverAuthResultActivity result = open(new Intent(RuntimeEnvironment.getApplication(), DriverAuthResultActivity.class));
        waitUntil("the application", () -> texts(result.getWindow().getDecorView()).contains("缺少从业资格证"));
        // On a refused result, the bottom button reopens the form filled from the stored
        // application, so the name is the seeded one.
        Cert.tap(result, R.id.tvBottomBtn);
        DriverAuthActivity again = follow(result);
        assertEquals("王五", ((EditText) again.findViewById(R.id.etName)).getText().toString());
        // After prefilling, only the qualification photo is missing, so that is the message shown.
        assertEquals("请上传从业资格证照片", Cert.toastOf(again, R.id.ivSubmit));
    }

    @Test
    public void uiReapplicationFromRefusedStatusReplacesIt() {
        Store.User u = Cert.applied("13950000015", "2", "身份证不清晰");
        DriverCertificationActivity status = open(new Intent(RuntimeEnvironment.getApplication(), DriverCertificationActivity.class));
        TextView state = status.findViewById(R.id.tv_driver_status);
        // This screen labels a refused application 审核失败, where the overview says 认证失败.
        waitUntil("the application", () -> "审核失败".equals(state.getText().toString()));
        Cert.tap(status, R.id.btSubmit);
        // The intent is kept so that the form's answer can be handed back to the status screen by
        // hand.
        Intent start = nextStarted(status);
        ReCertificationActivity form = open(start);
        ((EditText) form.findViewById(R.id.et_true_name)).setText("王五");
        ((EditText) form.findViewById(R.id.et_identity_card)).setText("110101198808081234");
        Cert.tap(form, R.id.rl_card_end);
        Cert.clickInDialog("确认");
        int[] slots = {R.id.rl_card_font, R.id.rl_card_adown, R.id.rl_card_driver};
        for (int slot : slots) {
            Cert.tap(form, slot);
            Cert.pickInGallery(form);
            waitUntil("the upload", () -> form.findViewById(slot).getVisibility() != View.VISIBLE);
        }
        Cert.tap(form, R.id.btSubmit);
        // The form answers with result code 1001 once the submission is accepted. Because the form
        // was opened by hand, that result is passed to the status screen with receiveResult, and
        // the status screen then reloads.
        waitUntil("the answer", () -> shadowOf(form).getResultCode() == 1001);
        shadowOf(status).receiveResult(start, 1001, null);
        waitUntil("the new application shown", () -> "审核中".equals(state.getText().toString()));

        List<Map<String, Object>> a = Cert.mine("driver_applications", u);
        // Reapplying replaces the refused record instead of adding a second one, and the old
        // refusal remark is cleared.
        assertEquals(1, a.size());
        assertEquals("", a.get(0).get("remark_audit"));
        assertEquals("2", u.s("driver_status"));
    }
}
