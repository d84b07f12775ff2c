/*
 * Robolectric tests that sign a user in with a fresh phone number, open the invite-driver screen
 * and check what it shows and starts. The first test checks the two reward texts, the QR code in
 * the face-to-face dialog, the intent for the rules page and the empty invite list. The second
 * opens invite progress for an id the store holds no invite for, and waits for the refusal toast.
 */
package com.torvomex.driver.points;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.nextStarted;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.points.Points.count;
import static com.torvomex.driver.points.Points.qr;
import static com.torvomex.driver.points.Points.settle;
import static com.torvomex.driver.points.Points.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.torvomex.driver.R;
import com.torvomex.driver.ui.mine.InviteDriverActivity;
import com.torvomex.driver.ui.mine.InviteProgressActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** G08: invite drivers: the rewards, the face-to-face QR code of the user's link, the rules, my invites. */
@RunWith(RobolectricTestRunner.class)
public class G08InviteTest {

    @Test
    public void inviteShowsTheUsersLinkAndTheInvites() {
        Store.User user = signIn("13960000801", "1");
        InviteDriverActivity invite = open(new Intent(RuntimeEnvironment.getApplication(), InviteDriverActivity.class));
        // The first reward text is polled because it is filled in after the screen opens. The
        // second text is read without waiting, so it must already be set once the first one is.
        waitUntil("the rewards", () -> text(invite, R.id.tv_text_one).equals("每邀请一位司机注册奖励10元"));
        assertEquals("被邀请司机完成首单，您再得20元，对方得10元", text(invite, R.id.tv_text_two));
        String link = System.getProperty("api.url") + "pages/invite.html?code=" + user.s("user_id");

        invite.findViewById(R.id.ll_face_to_face).performClick();
        // The dialog opened by the click is found as the latest dialog shown. Its image is drawn
        // later, so the drawable is waited for before it is decoded.
        ImageView code = ShadowDialog.getLatestDialog().findViewById(R.id.iv_code);
        waitUntil("the QR code", () -> code.getDrawable() != null);
        assertEquals(link, qr(code));

        invite.findViewById(R.id.tv_activity_rule).performClick();
        // nextStarted yields the intent the screen started without launching it, so the rules page
        // is checked only by its url and title extras.
        Intent rules = nextStarted(invite);
        assertEquals(System.getProperty("api.url") + "pages/invite_rule.html", rules.getStringExtra("url"));
        assertEquals("活动规则", rules.getStringExtra("title"));

        // nobody registered naming this user: no invites
        invite.findViewById(R.id.rl_my_invite).performClick();
        // follow, unlike nextStarted, yields the started activity itself. settle then runs the
        // looper for about a second, because an empty answer changes nothing that waitUntil could
        // wait for, and a count of 0 read earlier would prove nothing.
        Activity mine = follow(invite);
        settle();
        assertEquals(0, count(mine.findViewById(R.id.easyrecycleview)));
        assertTrue(texts(mine.getWindow().getDecorView()).contains("我的邀请"));
    }

    @Test
    public void progressOfAnUnknownInviteIsRefused() {
        signIn("13960000802", "1");
        open(new Intent(RuntimeEnvironment.getApplication(), InviteProgressActivity.class).putExtra("id", "1"));
        // This user has no invites, so id "1" matches none of them. The toast is polled because
        // the refusal comes back from the server.
        waitUntil("the refusal", () -> "邀请记录不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
