/*
 * Offers a web-page share through one shared instance whose state is set in two steps: init
 * records the activity and the page fields, and a later share() reads them back. share shows a
 * two-item dialog, and the chosen index picks a platform name for shareTo. shareTo builds the
 * ShareParams from the stored fields and reports the JShare outcome as a toast. Nothing happens if
 * init was never called or if the recorded activity has been garbage-collected.
 */
package com.torvomex.driver.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;

import com.torvomex.driver.R;
import com.yanzhenjie.alertdialog.AlertDialog;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

/**
 * Shares a web page (url, title, description) to WeChat friends or Moments through JShare.
 * init stores what share() later offers.
 */
public class ShareManager {

    /**
     * volatile makes the double-checked locking in getInstance work: a thread that sees a non-null
     * value also sees a fully constructed object.
     */
    private static volatile ShareManager instance;
    /** JShare share type of a web page. */
    private static final int SHARE_WEBPAGE = 3;

    /**
     * Weak so that this process-long singleton does not keep a closed activity alive; both share
     * methods read it again and stop when get() returns null.
     */
    private WeakReference<Activity> activityRef;
    private String url;
    private String title;
    private String desc;

    public static ShareManager getInstance() {
        if (instance == null) {
            synchronized (ShareManager.class) {
                // Second check under the lock, because two threads that both saw null at the first
                // check would otherwise each create an instance.
                if (instance == null) {
                    instance = new ShareManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each call replaces all four values, so share() uses those of the latest call.
     */
    public void init(Activity activity, String url, String title, String desc) {
        this.activityRef = new WeakReference<>(activity);
        this.url = url;
        this.title = title;
        this.desc = desc;
    }

    /** Lets the user pick 微信好友 or 微信朋友圈, then shares there. */
    public void share() {
        final Activity activity = activityRef == null ? null : activityRef.get();
        if (activity == null) {
            return;
        }
        final String[] items = {"微信好友", "微信朋友圈"};
        AlertDialog.newBuilder(activity)
                .setTitle("分享到")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the list index: 0 gives Wechat.Name, and anything else (here
                        // only 1) gives WechatMoments.Name.
                        shareTo(which == 0 ? Wechat.Name : WechatMoments.Name);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void shareTo(String platform) {
        // Read again because the dialog click comes later, and the activity may have been
        // collected in between.
        Activity activity = activityRef == null ? null : activityRef.get();
        if (activity == null) {
            return;
        }
        ShareParams params = new ShareParams();
        params.setShareType(SHARE_WEBPAGE);
        params.setTitle(title);
        params.setText(desc);
        params.setUrl(url);
        // The logo is decoded from resources on each share and sent as the page's image data.
        params.setImageData(BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_reg_logo));
        JShareInterface.share(platform, params, new PlatActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
                ToastUtils.getInstance().toastShow("分享成功");
            }

            @Override
            public void onError(Platform platform, int action, int errorCode, Throwable error) {
                // Shows the error's own message when there is one, else the fixed failure text.
                ToastUtils.getInstance().toastShow(error != null && error.getMessage() != null
                        ? error.getMessage() : "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                ToastUtils.getInstance().toastShow("分享已取消");
            }
        });
    }
}
