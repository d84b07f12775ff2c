/*
 * Seeds driver applications straight into the server store with Cert.applied in three review
 * states (approved, refused and under review) and checks how the status screens show each one. The
 * approved case is reached from the mine tab, as a user reaches it. The refused case is reached
 * from the certification overview. The under-review case opens both screens directly with intents.
 * Each test waits for the loaded application text before asserting, because the screens fill in
 * only after a server request.
 */
package com.torvomex.driver.certification;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.mine.CertificationImageActivity;
import com.torvomex.driver.ui.mine.DriverCertificationActivity;
import com.torvomex.driver.view.home.AuthResultImagesActivity;
import com.torvomex.driver.view.home.CertificationAuthActivity;
import com.torvomex.driver.view.home.DriverAuthResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** F02: the driver's stored application with its review state and images. */
@RunWith(RobolectricTestRunner.class)
public class F02DriverCertificationStatusTest {

    @Test
    public void uiShowsApprovedApplicationAndItsImages() {
        // Status "1" stores an approved application and sets the user's driver_status to "1"
        // before signing in again.
        Cert.applied("13950000020", "1", "");
        View mine = Cert.mineTab();
        // Row 0 of the mine tab's action list leads here to the status screen; the fragment view's
        // context is the hosting activity, and follow takes the screen it started.
        Cert.row(mine.findViewById(R.id.easyrecycleview_action), 0).performClick();
        DriverCertificationActivity status = follow((Activity) mine.getContext());
        TextView state = status.findViewById(R.id.tv_driver_status);
        waitUntil("the application", () -> "审核成功".equals(state.getText().toString()));
        assertEquals("王五", ((TextView) status.findViewById(R.id.tv_driver_name)).getText().toString());
        // An approved driver can still press the submit button, unlike a driver whose application
        // is under review.
        assertTrue(status.findViewById(R.id.btSubmit).isEnabled());

        Cert.tap(status, R.id.rl_card_img);
        CertificationImageActivity images = follow(status);
        assertEquals(4, Cert.count(images.findViewById(R.id.easyrecycleview)));
        // Cert.applied stores id_face as files/id_face.png, so the first image is expected as the
        // api.url property followed by that path.
        assertEquals(System.getProperty("api.url") + "files/id_face.png",
                images.getIntent().getStringArrayListExtra("images").get(0));
    }

    @Test
    public void viewShowsRefusedApplicationWithReasonAndImages() {
        // Status "2" means refused, and the remark is the reason the result screen must show.
        Cert.applied("13950000021", "2", "照片模糊");
        CertificationAuthActivity overview = open(new Intent(RuntimeEnvironment.getApplication(), CertificationAuthActivity.class));
        EasyRecyclerView list = overview.findViewById(R.id.easyRecycleView);
        waitUntil("the rows", () -> Cert.count(list) == 3);
        // The overview labels a refused application as 认证失败.
        assertTrue(texts(Cert.row(list, 0)).contains("认证失败"));
        Cert.row(list, 0).performClick();
        DriverAuthResultActivity result = follow(overview);
        waitUntil("the application", () -> texts(result.getWindow().getDecorView()).contains("照片模糊"));
        assertTrue(texts(result.getWindow().getDecorView()).contains("认证失败"));

        Cert.tap(result, R.id.llBrowseCer);
        AuthResultImagesActivity images = follow(result);
        // This screen lists three images for the same stored application, where the other status
        // screen lists four.
        assertEquals(3, Cert.count(images.findViewById(R.id.easyRecycleView)));
    }

    @Test
    public void underReviewNoReapplicationIsOffered() {
        // Status "0" means under review, which sets driver_status to "2".
        Cert.applied("13950000022", "0", "");
        DriverCertificationActivity ui = open(new Intent(RuntimeEnvironment.getApplication(), DriverCertificationActivity.class));
        TextView state = ui.findViewById(R.id.tv_driver_status);
        waitUntil("the application", () -> "审核中".equals(state.getText().toString()));
        // While the application is under review, the status screen disables reapplying.
        assertFalse(ui.findViewById(R.id.btSubmit).isEnabled());

        DriverAuthResultActivity view = open(new Intent(RuntimeEnvironment.getApplication(), DriverAuthResultActivity.class));
        waitUntil("the application", () -> texts(view.getWindow().getDecorView()).contains("审核中..."));
        // Neither the bottom button nor the refusal reason is shown while the application is under
        // review.
        assertEquals(View.GONE, view.findViewById(R.id.tvBottomBtn).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.llReason).getVisibility());
    }
}
