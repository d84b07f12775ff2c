package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for JPush's JPushInterface (cn.jpush.android.api): the push host can't be reached here,
 * so the alias is only kept in memory and nothing is sent. Written for this project from its callers.
 */
public class JPushInterface {

    private static volatile String alias;
    private static volatile int aliasSequence;

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.aliasSequence = sequence;
        JPushInterface.alias = alias;
    }
}
