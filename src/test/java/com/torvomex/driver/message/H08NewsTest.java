/*
 * Checks that industry news opens the right article page from two entry points: the forum's news
 * tab, through MessageSupport.forumArticle, and the standalone NewsActivity list. Each test
 * compares the URL the article's WebView last loaded with the api.url system property joined to a
 * pages path. The two entry points use different article screens, each with its own WebView id.
 */
package com.torvomex.driver.message;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.message.MessageSupport.forumArticle;
import static com.torvomex.driver.message.MessageSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.torvomex.driver.R;
import com.torvomex.driver.view.home.NewsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** H08: industry news, in the forum's news tab (ui) and the news list (view), each opening the article page. */
@RunWith(RobolectricTestRunner.class)
public class H08NewsTest {

    @Test
    public void forumNewsTabOpensTheArticle() {
        // forumArticle signs in, opens the news tab and taps the article whose title is asserted
        // here.
        Activity page = forumArticle("13970000061");
        assertEquals("冬季跑车安全提示", ((TextView) page.findViewById(R.id.title_content)).getText().toString());
        WebView web = page.findViewById(R.id.webview_protocol);
        // Robolectric's WebView shadow records the URL instead of fetching it, so only the
        // requested address is checked.
        assertEquals(System.getProperty("api.url") + "pages/news2.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void newsListOpensTheArticle() {
        signIn("13970000062", "1");
        NewsActivity news = open(new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class));
        View root = news.getWindow().getDecorView();
        // The list is filled from the server, so the item is waited for before it is tapped.
        waitUntil("the news", () -> texts(root).contains("高速公路货车通行费优惠政策延续"));
        tap(root, "高速公路货车通行费优惠政策延续");
        Activity page = follow(news);
        WebView web = page.findViewById(R.id.webView);
        assertEquals(System.getProperty("api.url") + "pages/news1.html", shadowOf(web).getLastLoadedUrl());
    }
}
