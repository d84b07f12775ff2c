/*
 * Walks personal verification from the Mine tab. Each submit tap with a field missing shows the
 * next prompt, in the order name, ID number, front photo, back photo. Photos go through upload,
 * which picks a PNG from the gallery screen and waits until the server has stored one more file
 * and the progress dialog has closed. The enterprise screen is then opened from the same select
 * screen for one more upload, and the file count taken before the first upload must grow by
 * exactly three.
 */
package com.torvomex.driver.consignor;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.torvomex.driver.R;
import com.torvomex.driver.ui.consignor.ConsignorMainActivity;
import com.torvomex.driver.ui.consignor.ConsignorMineFragment;
import com.torvomex.driver.ui.consignor.auth.ConsignorEnterpriseAuthActivity;
import com.torvomex.driver.ui.consignor.auth.ConsignorPersonalAuthActivity;
import com.torvomex.driver.ui.consignor.auth.ConsignorSelectAuthActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * L12: verification checks name, ID number and both ID photos in turn and uploads each photo; its
 * code has no submit call, so a complete form sends nothing; the enterprise confirm does nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class L12ConsignorAuthTest {

    @Test
    public void personalFormChecksEachFieldUploadsPhotosAndSubmitsNothing() throws IOException {
        ConsignorMainActivity home = Consignor.home("13980001201");
        // Camera and storage are granted up front so that tapping a photo slot opens the gallery
        // rather than a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Consignor.click(Consignor.tab(home, ConsignorMineFragment.class).getView().findViewById(R.id.ll_auth_click));
        ConsignorSelectAuthActivity select = follow(home);
        Consignor.click(select.findViewById(R.id.iv_personal));
        ConsignorPersonalAuthActivity auth = follow(select);
        Consignor.click(auth.findViewById(R.id.tv_submit));
        assertEquals("请输入姓名", Consignor.message());
        ((EditText) auth.findViewById(R.id.et_name)).setText("王五");
        Consignor.click(auth.findViewById(R.id.tv_submit));
        assertEquals("请输入身份证号", Consignor.message());
        ((EditText) auth.findViewById(R.id.et_identity)).setText("510104199001011234");
        Consignor.click(auth.findViewById(R.id.tv_submit));
        assertEquals("请上传身份证正面", Consignor.message());
        // Baseline for the final check of three uploads: two personal photos and one enterprise
        // photo.
        int files = server().store().files.size();
        upload(auth, R.id.iv_id);
        Consignor.click(auth.findViewById(R.id.tv_submit));
        assertEquals("请上传身份证反面", Consignor.message());
        upload(auth, R.id.iv_back);

        // Clearing the recorded dialogs makes the null check below see only dialogs shown by this
        // tap.
        ShadowAlertDialog.reset();
        Consignor.click(auth.findViewById(R.id.tv_submit));
        // A complete form shows no dialog after submit.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The select screen still takes clicks after starting the personal screen, so it can start
        // the enterprise screen too.
        Consignor.click(select.findViewById(R.id.iv_enterprise));
        ConsignorEnterpriseAuthActivity enterprise = follow(select);
        upload(enterprise, R.id.iv_ep_id);
        // The slot's background view is hidden once a photo is in place.
        assertEquals(View.INVISIBLE, enterprise.findViewById(R.id.view_ep_id_bg).getVisibility());
        Consignor.click(enterprise.findViewById(R.id.tv_confirm));
        // No alert dialog has appeared since the reset, so the confirm tap shows none either.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(files + 3, server().store().files.size());
    }

    /** Taps the photo slot, picks a photo in the gallery that opens and waits for its upload. */
    private static void upload(Activity screen, int slot) throws IOException {
        // Per-upload baseline, since the wait below needs exactly one more file.
        int files = server().store().files.size();
        Consignor.click(screen.findViewById(slot));
        Activity gallery = follow(screen);
        // A 20 by 20 PNG in the cache dir serves as the picked photo, and the same file is
        // overwritten on each call.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery screen started its own request for a result; answering that intent with
        // RESULT_OK and the file's Uri hands it the photo.
        shadowOf(gallery).receiveResult(shadowOf(gallery).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // the upload's progress dialog closes once the app has taken the answer
        waitUntil("the upload", () -> server().store().files.size() == files + 1
                && ShadowDialog.getLatestDialog().getClass() == Dialog.class && !ShadowDialog.getLatestDialog().isShowing());
    }
}
