package com.torvomex.driver.message;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.message.MessageSupport.click;
import static com.torvomex.driver.message.MessageSupport.dialog;
import static com.torvomex.driver.message.MessageSupport.tap;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torvomex.driver.R;
import com.torvomex.driver.ui.message.communite.CommunicateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** H03: a content page opened for sharing (a news article) offers WeChat, which is not installed here. */
@RunWith(RobolectricTestRunner.class)
public class H03SharePageTest {

    @Test
    public void sharingAnArticleNeedsWeChat() {
        signIn("13970000071", "1");
        CommunicateActivity forum = open(new Intent(RuntimeEnvironment.getApplication(), CommunicateActivity.class));
        View root = forum.getWindow().getDecorView();
        waitUntil("the tabs", () -> texts(root).contains("资讯"));
        tap(root, "资讯");
        waitUntil("the news", () -> texts(root).contains("冬季跑车安全提示"));
        tap(root, "冬季跑车安全提示");
        Activity page = follow(forum);
        click(page, R.id.iv_share);
        tap(dialog(), "微信好友");
        waitUntil("the share's answer", () -> "微信客户端未安装，无法分享".equals(ShadowToast.getTextOfLatestToast()));
    }
}
