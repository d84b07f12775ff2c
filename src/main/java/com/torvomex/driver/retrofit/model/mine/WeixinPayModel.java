/*
 * Holds the parameters of a payment request as read-only Strings; timestamp and sign are passed on
 * as text without any conversion.
 */
package com.torvomex.driver.retrofit.model.mine;

import com.google.gson.annotations.SerializedName;

/** WeChat pay request parameters. */
public class WeixinPayModel {

    private String order_no;
    private String partnerid;
    private String prepayid;
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getOrder_no() {
        return order_no;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
