/*
 * Walks the help centre reached through MySerivceActivity: a type and an article within it open a
 * WebView page, and the bottom entry opens the service chat. The chat is checked through the
 * server's help_chat table, filtered to the signed-in user, and the expected row counts depend on
 * each action adding a fixed number of rows. The second test opens the help screen through
 * AppSupport.turned and checks that the types still load.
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
import static com.torvomex.driver.message.MessageSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.torvomex.driver.AppSupport;
import com.torvomex.driver.R;
import com.torvomex.driver.view.msg.MySerivceActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** H10: the help centre (types, articles) and the service chat, from the mine tab's service entry. */
@RunWith(RobolectricTestRunner.class)
public class H10HelpAndServiceTest {

    /**
     * The user's chat rows in stored order; the indexes asserted below depend on that order.
     */
    private static List<Map<String, Object>> chatOf(Store.User user) {
        return server().store().table("help_chat").stream()
                .filter(m -> m.get("user_id").equals(user.get("user_id"))).collect(Collectors.toList());
    }

    @Test
    public void helpArticleAndChat() {
        Store.User user = signIn("13970000091", "1");
        MySerivceActivity help = open(new Intent(RuntimeEnvironment.getApplication(), MySerivceActivity.class));
        View root = help.getWindow().getDecorView();
        waitUntil("the help types", () -> texts(root).contains("费用问题") && texts(root).contains("如何上传回单"));
        // Chooses the type first so that its article title can be tapped.
        tap(root, "运单问题");
        tap(root, "如何上传回单");
        Activity article = follow(help);
        WebView web = article.findViewById(R.id.webView);
        assertEquals(System.getProperty("api.url") + "pages/help_receipt.html", shadowOf(web).getLastLoadedUrl());

        click(help, R.id.llBottom);
        Activity chat = follow(help);
        View list = chat.findViewById(R.id.easyRecycleView);
        waitUntil("the greeting", () -> listed(list, "运费多久到账"));
        tap(list, "运费多久到账");
        // Tapping a suggested question makes the count reach three, and the row at index 2 carries
        // the link to the answer page.
        waitUntil("the answer's link", () -> chatOf(user).size() == 3 && listed(list, "运费多久到账")
                && chatOf(user).get(2).get("message_link").toString().endsWith("pages/help_freight.html"));

        // An empty send must add no rows: after this, the typed send alone takes the count from
        // three to six, with its text at index 3.
        click(chat, R.id.rlSend);
        ((EditText) chat.findViewById(R.id.etContent)).setText("回单丢了怎么办");
        click(chat, R.id.rlSend);
        waitUntil("the service phone", () -> chatOf(user).size() == 6 && listed(list, "400-000-0000"));
        assertEquals("回单丢了怎么办", chatOf(user).get(3).get("message_text"));
    }

    @Test
    public void helpTypesStayWhenTheScreenIsTurned() {
        signIn("13970000092", "1");
        // AppSupport.turned opens the screen, and the check that follows requires the help types
        // to still load.
        MySerivceActivity help = AppSupport.turned(new Intent(RuntimeEnvironment.getApplication(), MySerivceActivity.class));
        View root = help.getWindow().getDecorView();
        waitUntil("the help types", () -> texts(root).contains("费用问题") && texts(root).contains("如何上传回单"));
    }
}
