package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for JVerification's JVerifyUIClickCallback (cn.jiguang.verifysdk.api): click on a custom
 * view of the one-tap login page. Written for this project from its callers.
 */
public interface JVerifyUIClickCallback {

    void onClicked(Context context, View view);
}
