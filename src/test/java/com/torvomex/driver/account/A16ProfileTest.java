/*
 * Edits profiles on two screens and checks the fields that reach the server's store. Each test
 * signs in a user, runs Ui.launch, then opens ui.mine.UserInfoActivity or
 * view.mine.UserInfoActivity. It changes fields, saves, and polls the store until the saved value
 * appears. The ui screen covers gender and address, the reload of a region set through a direct
 * update call, and an avatar picked from the album and uploaded. The view screen covers that
 * saving with an emptied address field leaves the stored address alone.
 */
package com.torvomex.driver.account;

import static com.torvomex.driver.AppSupport.call;
import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.quiet;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.torvomex.driver.R;
import com.torvomex.driver.ui.home.MainActivity;
import com.torvomex.driver.ui.mine.UserInfoActivity;
import com.torvomex.server.Store;

import cn.finalteam.rxgalleryfinal.GalleryPickActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** A16: view and edit one's profile, as the "Mine" tabs and the points tasks open it, after the app's start. */
@RunWith(RobolectricTestRunner.class)
public class A16ProfileTest {

    /**
     * Reads one field of the store's user under the store's lock, so waitUntil can call it over
     * and over while the save is in progress.
     */
    private static String field(Store.User user, String key) {
        synchronized (server().store()) {
            return user.s(key);
        }
    }

    /**
     * Counts the store's files under its lock; a rise over a count taken earlier shows an upload
     * arrived.
     */
    private static int files() {
        synchronized (server().store()) {
            return server().store().files.size();
        }
    }

    @Test
    public void genderAndAddressAreSavedFromTheMineTab() {
        Store.User user = signIn("13910001601", "1");
        Ui.launch();
        UserInfoActivity info = open(new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class));
        assertTrue(texts(info.getWindow().getDecorView()).contains("13910001601"));
        Ui.click(info, R.id.myinfo_gender_click);
        Ui.clickInDialog("女");
        Ui.type(info, R.id.et_address, "朝阳路1号");
        Ui.click(info, R.id.userinfo_save);
        // Choosing 女 must store gender "2"; the value is polled because it arrives after the save
        // click returns.
        waitUntil("the saved profile", () -> "2".equals(field(user, "gender")));
        assertEquals("朝阳路1号", field(user, "address"));
    }

    @Test
    public void savedRegionAndAddressShowAgainAndStayOnAGenderSave() {
        Store.User user = signIn("13910001604", "1");
        Ui.launch();
        // the profile as the screen saves it; the Mine tab then refreshes the user from the server
        call(user, "user/update_user_info", "gender", "1", "province", "山东省", "city", "济南市", "district", "历下区",
                "address", "泉城路88号");
        // MainActivity is built only after the update call, so what it shows comes from the
        // profile as just updated.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        quiet();
        main.findViewById(R.id.tv_name).performClick();
        UserInfoActivity info = follow(main);
        // The three region parts must show joined by two spaces each.
        assertTrue(texts(info.getWindow().getDecorView()).contains("山东省  济南市  历下区"));
        assertEquals("泉城路88号", ((EditText) info.findViewById(R.id.et_address)).getText().toString());
        Ui.click(info, R.id.myinfo_gender_click);
        Ui.clickInDialog("女");
        // Only gender changed before this save, and the asserts below require district and address
        // to come back unchanged rather than cleared.
        Ui.click(info, R.id.userinfo_save);
        waitUntil("the saved gender", () -> "2".equals(field(user, "gender")));
        assertEquals("历下区", field(user, "district"));
        assertEquals("泉城路88号", field(user, "address"));
    }

    @Test
    public void avatarFromTheAlbumIsUploadedAndSaved() throws Exception {
        Store.User user = signIn("13910001603", "1");
        Ui.launch();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        UserInfoActivity info = open(new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class));
        Ui.click(info, R.id.myinfo_img_click);
        Ui.clickInDialog("我的相册");
        GalleryPickActivity picker = follow(info);
        // A small real PNG, 8 by 8 pixels, written to the cache directory is the file the picker
        // will return.
        File photo = new File(info.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The count is taken before the result is delivered, so the wait below can tell the new
        // upload from files already stored.
        int stored = files();
        // The picker's own started-for-result intent is answered with RESULT_OK and the photo's
        // file URI, as if the activity it started had returned it.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // Save is tapped only after the file count rose and the latest dialog stopped showing, so
        // the saved profile carries the uploaded image.
        waitUntil("the upload's answer", () -> files() > stored && !ShadowDialog.getLatestDialog().isShowing());
        Ui.click(info, R.id.userinfo_save);
        // The profile field must start with api.url plus files/, the address under which the
        // upload is served.
        waitUntil("the saved avatar", () -> field(user, "profile").startsWith(System.getProperty("api.url") + "files/"));
    }

    @Test
    public void pointsTaskProfileSendsOnlyFilledFields() {
        Store.User user = signIn("13910001602", "1");
        Ui.launch();
        com.torvomex.driver.view.mine.UserInfoActivity info = open(new Intent(RuntimeEnvironment.getApplication(),
                com.torvomex.driver.view.mine.UserInfoActivity.class));
        // The profile is loaded after the screen opens; the phone appearing in its texts shows it
        // has arrived.
        waitUntil("the profile", () -> texts(info.getWindow().getDecorView()).contains("13910001602"));
        Ui.type(info, R.id.etDetailAddress, "建国路2号");
        Ui.click(info, R.id.rlSave);
        waitUntil("the saved address", () -> "建国路2号".equals(field(user, "address")));
        // The second save must still succeed, as the dialog shows, yet leave the stored address as
        // before, so an emptied field is not sent as blank.
        Ui.type(info, R.id.etDetailAddress, "");
        Ui.click(info, R.id.rlSave);
        waitUntil("the second save", () -> Ui.dialogTexts().contains("提交成功"));
        assertEquals("建国路2号", field(user, "address"));
    }
}
