package com.torvomex.driver.model.user;

/** WeChat user info from a JShare login. */
public class WxUserInfoModel {

    private String unionid;

    public String getUnionid() {
        return unionid;
    }
}
