package com.umeng.socialize.bean;

/**
 * Stand-in for UMeng's SHARE_MEDIA (com.umeng.socialize.bean): the platforms the app logs in with.
 * Written for this project from its callers.
 */
public enum SHARE_MEDIA {
    QQ,
    WEIXIN
}
