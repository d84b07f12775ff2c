/*
 * Exercises a community user's page, reached by tapping a post author's avatar on the post detail.
 * The first test follows, unfollows and follows the author again, checking the follower count,
 * then reports the author and reads the stored row from the reports table. The second test blocks
 * an author and reopens the forum, checking that another user's post still lists while the blocked
 * author's post does not. authorPage needs a reader who is already signed in and a post with the
 * given text in the feed.
 */
package com.torvomex.driver.message;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.message.MessageSupport.click;
import static com.torvomex.driver.message.MessageSupport.dialog;
import static com.torvomex.driver.message.MessageSupport.listed;
import static com.torvomex.driver.message.MessageSupport.post;
import static com.torvomex.driver.message.MessageSupport.row;
import static com.torvomex.driver.message.MessageSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torvomex.driver.R;
import com.torvomex.driver.ui.message.communite.CommunicateActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** H07: a community user's page, from a post's detail: follow, report, block. */
@RunWith(RobolectricTestRunner.class)
public class H07CommunityUserTest {

    /** Opens the author's page from the post's detail, as the reader. */
    private static Activity authorPage(String text) {
        // Every screen is reached by a click and then follow, which returns the activity the
        // previous one started.
        CommunicateActivity forum = open(new Intent(RuntimeEnvironment.getApplication(), CommunicateActivity.class));
        waitUntil("the post", () -> texts(forum.getWindow().getDecorView()).contains(text));
        row(forum.getWindow().getDecorView(), text).performClick();
        Activity detail = follow(forum);
        waitUntil("the detail", () -> texts(detail.getWindow().getDecorView()).contains(text));
        // The author's head icon on the detail opens the author's page.
        detail.findViewById(R.id.iv_headIcon).performClick();
        return follow(detail);
    }

    private static String followers(Activity page) {
        // The page's follower count as text, compared with "1" and "0" as the follow state
        // changes.
        return ((TextView) page.findViewById(R.id.tv_attention_number)).getText().toString();
    }

    @Test
    public void followAndReportTheAuthor() {
        Store.User author = signIn("13970000041", "1");
        post(author, "招聘长途司机");
        Store.User reader = signIn("13970000042", "1");
        Activity page = authorPage("招聘长途司机");
        View root = page.getWindow().getDecorView();
        waitUntil("the author", () -> texts(root).contains("13970000041") && texts(root).contains("关注"));

        tap(root, "关注");
        tap(dialog(), "确认");
        // Waits for both the label and the count, because the server call updates them after the
        // dialog closes.
        waitUntil("followed", () -> texts(root).contains("已关注") && followers(page).equals("1"));
        tap(root, "已关注");
        // Unfollowing asks for its own confirmation, with a different button text from following.
        tap(dialog(), "确认取消");
        waitUntil("unfollowed", () -> texts(root).contains("关注") && followers(page).equals("0"));
        tap(root, "关注");
        tap(dialog(), "确认");
        waitUntil("followed again", () -> texts(root).contains("已关注"));

        click(page, R.id.rl_right);
        tap(dialog(), "举报");
        Activity report = follow(page);
        waitUntil("the reasons", () -> texts(report.getWindow().getDecorView()).contains("欺诈信息"));
        click(report, R.id.fb_report);
        // Submitting with no reason chosen must raise this toast before the report is stored.
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        // Selects a reason by clicking its row's container, not the row itself.
        row(report.getWindow().getDecorView(), "欺诈信息").findViewById(R.id.ll_container).performClick();
        click(report, R.id.fb_report);
        waitUntil("the report", () -> !server().store().table("reports").isEmpty());
        Map<String, Object> stored = server().store().table("reports").get(0);
        assertEquals(author.get("user_id"), stored.get("report_user_id"));
        assertEquals(reader.get("user_id"), stored.get("user_id"));
        // The reason chosen above is stored as type "3".
        assertEquals("3", stored.get("report_type"));
    }

    @Test
    public void blockedAuthorsPostsLeaveTheFeed() {
        // A post by a third user gives the reopened feed something that must still list after the
        // block.
        post(signIn("13970000045", "1"), "二手挂车出售");
        Store.User author = signIn("13970000043", "1");
        post(author, "低价甩卖轮胎");
        signIn("13970000044", "1");
        Activity page = authorPage("低价甩卖轮胎");
        waitUntil("the author", () -> texts(page.getWindow().getDecorView()).contains("13970000043"));
        click(page, R.id.rl_right);
        tap(dialog(), "屏蔽");
        tap(dialog(), "确定");
        // Blocking needs two dialogs: the menu choice, then a confirmation.
        waitUntil("the block", () -> !server().store().table("blocks").isEmpty());

        CommunicateActivity forum = open(new Intent(RuntimeEnvironment.getApplication(), CommunicateActivity.class));
        // the feed's page comes with the forum's categories
        waitUntil("the feed", () -> forum.findViewById(R.id.easyrecycleview) != null
                && listed(forum.findViewById(R.id.easyrecycleview), "二手挂车出售"));
        assertFalse(listed(forum.findViewById(R.id.easyrecycleview), "低价甩卖轮胎"));
    }
}
