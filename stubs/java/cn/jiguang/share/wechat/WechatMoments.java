package cn.jiguang.share.wechat;

/**
 * Stand-in for JShare's WechatMoments platform (cn.jiguang.share.wechat): only its name constant.
 * Written for this project from its callers.
 */
public class WechatMoments {

    public static final String Name = "WechatMoments";
}
