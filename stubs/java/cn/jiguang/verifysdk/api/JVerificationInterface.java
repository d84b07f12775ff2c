package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for JVerification's JVerificationInterface (cn.jiguang.verifysdk.api): the carriers'
 * one-tap login can't be reached here, so verification is never enabled and preLogin/loginAuth
 * answer code 2016 (not supported) on the main thread. Written for this project from its callers.
 */
public class JVerificationInterface {

    static final int CODE_NOT_SUPPORTED = 2016;
    static final String MSG_NOT_SUPPORTED = "当前网络环境不支持认证";

    private static volatile JVerifyUIConfig uiConfig;

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, final PreLoginListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onResult(CODE_NOT_SUPPORTED, MSG_NOT_SUPPORTED);
                }
            }
        });
    }

    public static void loginAuth(Context context, boolean autoFinish, final VerifyListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onResult(CODE_NOT_SUPPORTED, MSG_NOT_SUPPORTED, "");
                }
            }
        });
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    public static void clearPreLoginCache() {
    }
}
