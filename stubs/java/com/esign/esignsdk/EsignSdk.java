package com.esign.esignsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.esign.esignsdk.data.AuthEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the e-sign (e签宝) SDK's EsignSdk (com.esign.esignsdk): the signing host can't be
 * reached here, so startH5Activity opens no page and posts an AuthEvent saying "not signed" on
 * org.greenrobot.eventbus.EventBus from the main thread. Written for this project from its callers.
 */
public class EsignSdk {

    /** The result text of the AuthEvent this stand-in posts. */
    public static final String RESULT_NOT_SIGNED = "未签署：签署页面不可用";

    private static EsignSdk instance;

    private String appId;
    private String license;

    private EsignSdk() {
    }

    public static synchronized EsignSdk getInstance() {
        if (instance == null) {
            instance = new EsignSdk();
        }
        return instance;
    }

    public void init(String appId, String license) {
        this.appId = appId;
        this.license = license;
    }

    public void startH5Activity(Activity activity, String url) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new AuthEvent(RESULT_NOT_SIGNED));
            }
        });
    }
}
