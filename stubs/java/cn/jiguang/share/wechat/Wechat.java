package cn.jiguang.share.wechat;

/**
 * Stand-in for JShare's Wechat platform (cn.jiguang.share.wechat): only its name constant.
 * Written for this project from its callers.
 */
public class Wechat {

    public static final String Name = "Wechat";
}
