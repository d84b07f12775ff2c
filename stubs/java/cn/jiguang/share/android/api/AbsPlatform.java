package cn.jiguang.share.android.api;

import android.app.ActivityThread;
import android.content.Context;

/**
 * Stand-in for JShare's AbsPlatform (cn.jiguang.share.android.api): base of Platform; its static
 * getApplicationContext() gives the running application. Written for this project from its callers.
 */
public abstract class AbsPlatform {

    public static Context getApplicationContext() {
        return ActivityThread.currentApplication();
    }
}
