package cn.jiguang.api.utils;

import android.content.Context;

/**
 * Stand-in for JCore's JCollectionAuth (cn.jiguang.api.utils): keeps the data-collection consent
 * flag in memory; nothing is collected or sent. Written for this project from its callers.
 */
public class JCollectionAuth {

    private static volatile boolean auth = true;

    public static void setAuth(Context context, boolean auth) {
        JCollectionAuth.auth = auth;
    }

    public static boolean getAuth(Context context) {
        return auth;
    }
}
