/*
 * Opens a forum article page for the given phone, taps its share icon and picks the WeChat friend
 * entry in the dialog; with no WeChat client on the test device, the latest toast must read
 * exactly the not-installed message.
 */
package com.torvomex.driver.message;

import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.message.MessageSupport.click;
import static com.torvomex.driver.message.MessageSupport.dialog;
import static com.torvomex.driver.message.MessageSupport.forumArticle;
import static com.torvomex.driver.message.MessageSupport.tap;

import android.app.Activity;

import com.torvomex.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** H03: a content page opened for sharing (a news article) offers WeChat, which is not installed here. */
@RunWith(RobolectricTestRunner.class)
public class H03SharePageTest {

    @Test
    public void sharingAnArticleNeedsWeChat() {
        Activity page = forumArticle("13970000071");
        click(page, R.id.iv_share);
        tap(dialog(), "微信好友");
        waitUntil("the share's answer", () -> "微信客户端未安装，无法分享".equals(ShadowToast.getTextOfLatestToast()));
    }
}
