/*
 * Two tests of the message list, each run as a freshly signed-in user. One reaches the list from
 * the home screen's rl_msg view and switches header tabs, expecting the welcome message only under
 * the assistant tab. The other opens the list directly, taps the message and polls that user's
 * message record until read_status turns "1".
 */
package com.torvomex.driver.message;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.message.MessageSupport.click;
import static com.torvomex.driver.message.MessageSupport.settle;
import static com.torvomex.driver.message.MessageSupport.tap;

import android.app.Activity;
import android.content.Intent;

import com.torvomex.driver.R;
import com.torvomex.driver.ui.home.MainActivity;
import com.torvomex.driver.view.msg.MessageListActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** H01: system messages, from the home bell (ui) and the view list that marks one read. */
@RunWith(RobolectricTestRunner.class)
public class H01SystemMessagesTest {

    /**
     * Looks through the texts of the whole window, so a match anywhere on screen counts.
     */
    private static boolean shows(Activity a, String text) {
        return texts(a.getWindow().getDecorView()).contains(text);
    }

    @Test
    public void homeBellListsTheWelcomeMessageAndTheHeaderFiltersByType() {
        signIn("13970000001", "1");
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main, R.id.rl_msg);
        Activity list = follow(main);
        waitUntil("the welcome message", () -> shows(list, "欢迎使用托运通"));
        tap(list.getWindow().getDecorView(), "资讯");
        // without moving the clock: the list's delayed load-more would read the page first
        settle("no news message", () -> !shows(list, "欢迎使用托运通"));
        tap(list.getWindow().getDecorView(), "消息助手");
        waitUntil("the assistant's message", () -> shows(list, "欢迎使用托运通"));
    }

    @Test
    public void tappingAMessageMarksItRead() {
        Store.User user = signIn("13970000002", "1");
        MessageListActivity list = open(new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class));
        waitUntil("the welcome message", () -> shows(list, "欢迎使用托运通"));
        // The first messages record owned by this user; get throws if the server holds none for
        // them.
        Map<String, Object> message = server().store().table("messages").stream()
                .filter(m -> m.get("user_id").equals(user.get("user_id"))).findFirst().get();
        tap(list.getWindow().getDecorView(), "欢迎使用托运通");
        // Polls the record found above, so it passes only once that same map reads "1".
        waitUntil("the message read", () -> "1".equals(message.get("read_status")));
    }
}
