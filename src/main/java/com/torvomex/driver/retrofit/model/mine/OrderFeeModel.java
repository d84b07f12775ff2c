/*
 * Holds three fee amounts as Strings with pass-through accessors. No relation among info_fee,
 * coupon_money and pay_info_fee is computed or checked here, so callers must parse and reconcile
 * them.
 */
package com.torvomex.driver.retrofit.model.mine;

public class OrderFeeModel {

    private String info_fee;
    private String coupon_money;
    private String pay_info_fee;

    public String getInfo_fee() {
        return info_fee;
    }

    public void setInfo_fee(String info_fee) {
        this.info_fee = info_fee;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public void setCoupon_money(String coupon_money) {
        this.coupon_money = coupon_money;
    }

    public String getPay_info_fee() {
        return pay_info_fee;
    }

    public void setPay_info_fee(String pay_info_fee) {
        this.pay_info_fee = pay_info_fee;
    }
}
