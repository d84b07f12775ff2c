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

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.mine.ReCertificationActivity;
import com.torvomex.driver.view.home.CertificationAuthActivity;
import com.torvomex.driver.view.home.DriverAuthActivity;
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
        Store.User u = Cert.driver("13950000001");
        View mine = Cert.mineTab();
        Cert.row(mine.findViewById(R.id.easyrecycleview_action), 0).performClick();
        ReCertificationActivity form = follow((Activity) mine.getContext());

        Cert.tap(form, R.id.rl_auto_scan);
        Intent scan = nextStarted(form);
        shadowOf(form).receiveResult(scan, Activity.RESULT_OK, new Intent());
        waitUntil("the OCR error", () -> "识别失败".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) form.findViewById(R.id.et_true_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_identity_card)).setText("110101199001011234");
        Cert.tap(form, R.id.rl_card_end);
        Cert.clickInDialog("确认");
        int[] slots = {R.id.rl_card_font, R.id.rl_card_adown, R.id.rl_card_driver};
        for (int slot : slots) {
            Cert.tap(form, slot);
            Cert.pickInGallery(form);
            waitUntil("the upload", () -> form.findViewById(slot).getVisibility() != View.VISIBLE);
        }
        Cert.tap(form, R.id.btSubmit);
        waitUntil("the application", () -> !Cert.mine("driver_applications", u).isEmpty());

        Map<String, Object> a = Cert.mine("driver_applications", u).get(0);
        assertEquals("张三", a.get("realname"));
        assertEquals("0", a.get("status"));
        assertTrue(String.valueOf(a.get("id_face")).startsWith("files/"));
        assertEquals("2", u.s("driver_status"));
    }

    @Test
    public void viewApplicationFromOverviewIsStoredAndShownUnderReview() {
        Store.User u = Cert.driver("13950000011");
        CertificationAuthActivity overview = open(new Intent(RuntimeEnvironment.getApplication(), CertificationAuthActivity.class));
        EasyRecyclerView list = overview.findViewById(R.id.easyRecycleView);
        waitUntil("the rows", () -> Cert.count(list) == 3);
        Cert.row(list, 0).performClick();
        DriverAuthActivity form = follow(overview);

        ((EditText) form.findViewById(R.id.etName)).setText("李四");
        ((EditText) form.findViewById(R.id.etIdNum)).setText("110101199002021234");
        Cert.tap(form, R.id.llDateClick);
        Cert.clickInDialog("确定");
        int[] slots = {R.id.rlIdFrontClick, R.id.rlIdBackClick, R.id.rlDriverCerClick, R.id.rlWorkCerClick};
        for (int slot : slots) {
            Cert.tap(form, slot);
            Cert.clickInDialog(R.id.tvDialogCamera);
            Cert.shoot(form);
            waitUntil("the upload", () -> form.findViewById(slot).getVisibility() == View.GONE);
        }
        Cert.tap(form, R.id.ivSubmit);
        waitUntil("the overview reloaded", () -> texts(Cert.row(list, 0)).contains("审核中"));

        Map<String, Object> a = Cert.mine("driver_applications", u).get(0);
        assertEquals("李四", a.get("realname"));
        assertTrue(String.valueOf(a.get("qualification_certificate_img")).startsWith("files/"));
    }
}
