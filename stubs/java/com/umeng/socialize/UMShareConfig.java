package com.umeng.socialize;

/**
 * Stand-in for UMeng's UMShareConfig (com.umeng.socialize): share/login options, only stored.
 * Written for this project from its callers.
 */
public class UMShareConfig {

    private boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        this.needAuthOnGetUserInfo = need;
        return this;
    }
}
