/*
 * Signs a user in and opens the share screen. Checks that its QR code decodes to the same invite
 * link the invite screen uses: api.url, then pages/invite.html?code= and the user_id. Then it taps
 * share, picks the first item of the list dialog and waits for the toast that says no WeChat
 * client is installed.
 */
package com.torvomex.driver.points;

import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.points.Points.qr;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.torvomex.driver.R;
import com.torvomex.driver.ui.user.ShareActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** G09: share the app: the QR code of the user's link; sharing to WeChat answers that it is not installed. */
@RunWith(RobolectricTestRunner.class)
public class G09ShareTest {

    @Test
    public void shareShowsTheLinkAndTriesWeChat() {
        Store.User user = signIn("13960000901", "1");
        ShareActivity share = open(new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class));
        ImageView code = share.findViewById(R.id.iv_code);
        // The code image is drawn after the screen opens, so it is waited for before qr reads its
        // pixels.
        waitUntil("the QR code", () -> code.getDrawable() != null);
        assertEquals(System.getProperty("api.url") + "pages/invite.html?code=" + user.s("user_id"), qr(code));

        share.findViewById(R.id.ll_share).performClick();
        // Item 0 of the latest alert dialog is the entry whose tap must produce the WeChat toast.
        // If the item order changes, the expected toast changes with it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitUntil("the answer", () -> "微信客户端未安装，无法分享".equals(ShadowToast.getTextOfLatestToast()));
    }
}
