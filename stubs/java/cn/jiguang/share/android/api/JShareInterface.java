package cn.jiguang.share.android.api;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for JShare's JShareInterface (cn.jiguang.share.android.api): the WeChat client is not
 * installed here, so isClientValid answers false and share/authorize answer through onError on the
 * main thread. Written for this project from its callers.
 */
public class JShareInterface {

    /** Error code reported when the platform's client app is missing. */
    static final int ERROR_CLIENT_NOT_INSTALLED = 40009;

    public static boolean isClientValid(String platformName) {
        return false;
    }

    public static void share(String platformName, ShareParams params, final PlatActionListener listener) {
        final Platform platform = new Platform(platformName);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(platform, Platform.ACTION_SHARE, ERROR_CLIENT_NOT_INSTALLED,
                            new Throwable("微信客户端未安装，无法分享"));
                }
            }
        });
    }

    public static void authorize(String platformName, final AuthListener listener) {
        final Platform platform = new Platform(platformName);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(platform, Platform.ACTION_AUTHORIZING, ERROR_CLIENT_NOT_INSTALLED,
                            new Throwable("微信客户端未安装，无法授权"));
                }
            }
        });
    }
}
