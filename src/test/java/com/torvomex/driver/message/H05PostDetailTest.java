/*
 * Drives a post's detail screen in Robolectric. One user posts through the server, and a second
 * user comments on that post, replies to the comment three times, then opens the replies page and
 * likes the comment. Each step acts through the views and then polls the server store's comments
 * and likes tables, so the asserts check what the screens really sent. The helpers share the
 * detail screen's comment input: send fills it and clicks publish, and sent takes an emptied input
 * as the sign that the send finished.
 */
package com.torvomex.driver.message;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.message.MessageSupport.click;
import static com.torvomex.driver.message.MessageSupport.listed;
import static com.torvomex.driver.message.MessageSupport.post;
import static com.torvomex.driver.message.MessageSupport.row;
import static com.torvomex.driver.message.MessageSupport.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.message.communite.CommunicateActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** H05: a post's detail: comments, replies (and the replies page), likes. */
@RunWith(RobolectricTestRunner.class)
public class H05PostDetailTest {

    /**
     * Rows of the store's comments table whose user_id equals the user's. Replies land in the same
     * table, so the count grows by one per comment or reply.
     */
    private static List<Map<String, Object>> commentsBy(Store.User user) {
        return server().store().table("comments").stream()
                .filter(c -> c.get("user_id").equals(user.get("user_id"))).collect(Collectors.toList());
    }

    /**
     * Polled together with the store count: the input is cleared after a send, so an empty field
     * alone would also be true before any send.
     */
    private static boolean sent(Activity screen) {
        return ((EditText) screen.findViewById(R.id.et_comment)).getText().length() == 0;
    }

    private static void send(Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.et_comment)).setText(text);
        // Goes through MessageSupport.click, so the click guard is reopened before each tap and
        // back-to-back sends are not swallowed.
        click(screen, R.id.tv_publish);
    }

    @Test
    public void commentReplyAndLikeAReply() {
        Store.User author = signIn("13970000031", "1");
        post(author, "求助：哪里有夜间停车场");
        Store.User reader = signIn("13970000032", "1");
        CommunicateActivity forum = open(new Intent(RuntimeEnvironment.getApplication(), CommunicateActivity.class));
        waitUntil("the post", () -> texts(forum.getWindow().getDecorView()).contains("求助：哪里有夜间停车场"));
        row(forum.getWindow().getDecorView(), "求助：哪里有夜间停车场").performClick();
        Activity detail = follow(forum);
        View root = detail.getWindow().getDecorView();
        // The author's phone showing means the detail has loaded, before any comment is sent.
        waitUntil("the detail", () -> texts(root).contains("13970000031"));

        // An empty send must only raise a toast and store nothing, which is what makes the later
        // count of exactly 1 hold.
        send(detail, "");
        assertEquals("请输入评论", ShadowToast.getTextOfLatestToast());
        send(detail, "服务区可以停");
        waitUntil("the comment", () -> sent(detail) && commentsBy(reader).size() == 1);
        waitUntil("the comment shown", () -> {
            ((EasyRecyclerView) detail.findViewById(R.id.easyrecycleview)).scrollToPosition(1);
            return texts(root).contains("服务区可以停");
        });
        String commentId = (String) commentsBy(reader).get(0).get("id");
        for (String reply : new String[]{"哪个服务区", "京港澳的", "谢谢"}) {
            // Captured fresh on each pass; after the three passes the reader has 1 + 3 = 4 rows.
            int before = commentsBy(reader).size();
            tap(row(root, "服务区可以停"), "回复");
            send(detail, reply);
            waitUntil("the reply " + reply, () -> sent(detail) && commentsBy(reader).size() == before + 1);
        }
        // Index 3 is the last reply (0 is the comment, 1 to 3 the replies in send order), and its
        // pid points to the comment.
        assertEquals(commentId, commentsBy(reader).get(3).get("pid"));

        // three replies make the replies page open
        row(root, "服务区可以停").findViewById(R.id.ll_container).performClick();
        Activity replies = follow(detail);
        View list = replies.findViewById(R.id.easyrecyclerview_pop);
        // Rows on the replies page show the reply text, two slashes, then the replier's phone; the
        // first and last replies are checked.
        waitUntil("the replies", () -> listed(list, "哪个服务区//13970000032") && listed(list, "谢谢//13970000032"));
        send(replies, "");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        click(replies, R.id.ll_pop_praise);
        waitUntil("the like", () -> "1".equals(((TextView) replies.findViewById(R.id.tv_pop_first_number)).getText().toString()));
        // The like is stored with the liked comment's id in its id field, under the reader's
        // user_id.
        assertEquals(commentId, server().store().table("likes").stream()
                .filter(l -> l.get("user_id").equals(reader.get("user_id"))).findFirst().get().get("id"));
    }
}
