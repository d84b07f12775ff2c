/*
 * Three feed tests, each posting through MessageSupport.post and then opening a community screen
 * directly with the extras the app would pass. Likes and follows are checked in the row's texts,
 * with the row found again by the post text each time. They are also checked in the server's likes
 * and follows tables, filtered by the reader's user_id. Deleting uses a long press and the confirm
 * dialog on one's own page, and the last test only needs the post to still show after
 * AppSupport.turned.
 */
package com.torvomex.driver.message;

import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.message.MessageSupport.dialog;
import static com.torvomex.driver.message.MessageSupport.post;
import static com.torvomex.driver.message.MessageSupport.row;
import static com.torvomex.driver.message.MessageSupport.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torvomex.driver.AppSupport;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.message.communite.CommunicateActivity;
import com.torvomex.driver.ui.message.communite.CommunitePersonInfoActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** H04: the community feed: likes, follows, and deleting one's own post from one's own page. */
@RunWith(RobolectricTestRunner.class)
public class H04CommunityFeedTest {

    @Test
    public void likeAndFollowFromTheFeed() {
        Store.User author = signIn("13970000021", "1");
        post(author, "京港澳高速今天很顺畅");
        // The reader signs in after the post is made, so the screen below runs as someone other
        // than the author.
        Store.User reader = signIn("13970000022", "1");
        // the service hall's tool opens the forum by its mark
        CommunicateActivity forum = open(new Intent(RuntimeEnvironment.getApplication(), CommunicateActivity.class)
                .putExtra("title", "社区论坛"));
        View root = forum.getWindow().getDecorView();
        waitUntil("the post", () -> texts(root).contains("京港澳高速今天很顺畅"));

        row(root, "京港澳高速今天很顺畅").findViewById(R.id.ll_prise_click).performClick();
        waitUntil("the like", () -> "1".equals(((TextView) row(root, "京港澳高速今天很顺畅")
                .findViewById(R.id.tv_prise_number)).getText().toString()));
        // Exactly one likes record must belong to the reader after one tap.
        assertEquals(1, server().store().table("likes").stream().filter(l -> l.get("user_id").equals(reader.get("user_id"))).count());
        // a second tap takes the like back
        row(root, "京港澳高速今天很顺畅").findViewById(R.id.ll_prise_click).performClick();
        waitUntil("the like taken back", () -> "0".equals(((TextView) row(root, "京港澳高速今天很顺畅")
                .findViewById(R.id.tv_prise_number)).getText().toString()));

        // The text passed keeps its leading space and plus sign, as the row shows it.
        tap(row(root, "京港澳高速今天很顺畅"), " + 关注");
        tap(dialog(), "确认");
        waitUntil("the follow", () -> texts(row(root, "京港澳高速今天很顺畅")).contains("已关注"));
        // The follow_id of the reader's first follows record must be the author's user_id;
        // findFirst().get() throws if the reader has none.
        assertEquals(author.get("user_id"), server().store().table("follows").stream()
                .filter(f -> f.get("user_id").equals(reader.get("user_id"))).findFirst().get().get("follow_id"));
    }

    @Test
    public void ownPostIsDeletedFromOwnPage() {
        Store.User me = signIn("13970000023", "1");
        post(me, "出售二手篷布");
        // NewMineFragment's grid entry 5
        CommunitePersonInfoActivity page = open(new Intent(RuntimeEnvironment.getApplication(), CommunitePersonInfoActivity.class)
                .putExtra("type", "mine"));
        View root = page.getWindow().getDecorView();
        // Waiting for the nickname as well means the page's profile part has loaded, not only the
        // post list.
        waitUntil("my post and about me", () -> texts(root).contains("出售二手篷布") && texts(root).contains("昵称：13970000023"));
        // A long press on the row, not a tap, brings up the delete confirmation.
        row(root, "出售二手篷布").performLongClick();
        tap(dialog(), "确定");
        waitUntil("the post gone", () -> !texts(root).contains("出售二手篷布"));
        // The count is by user_id, so it checks that every post of this user is gone from the
        // server, not just the one shown.
        assertEquals(0, server().store().table("posts").stream().filter(p -> p.get("user_id").equals(me.get("user_id"))).count());
    }

    @Test
    public void feedStaysWhenTheScreenIsTurned() {
        post(signIn("13970000025", "1"), "国道今天封路");
        signIn("13970000026", "1");
        CommunicateActivity forum = AppSupport.turned(new Intent(RuntimeEnvironment.getApplication(), CommunicateActivity.class)
                .putExtra("title", "社区论坛"));
        View root = forum.getWindow().getDecorView();
        // Passing here means the activity returned by AppSupport.turned loaded and showed the
        // feed.
        waitUntil("the post", () -> texts(root).contains("国道今天封路"));
    }
}
