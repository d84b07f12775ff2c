/*
 * Holds one coupon record as seven String fields with pass-through getters and setters. It
 * implements Serializable, so instances can go through Java serialization, and since every field
 * is a String, which is itself serializable, the whole object graph can be written. No field is
 * parsed or checked.
 */
package com.torvomex.driver.retrofit.model.mine;

import java.io.Serializable;

public class MyDiscountCardModel implements Serializable{

    private String user_coupon_id;
    /**
     * Expiry and creation times are unparsed strings, so checking whether a coupon has expired
     * requires parsing them outside this class.
     */
    private String expire_time;
    private String create_time;
    private String coupon_title;
    private String coupon_category_id;
    /**
     * money is text, so arithmetic needs parsing and handling of null or non-numeric values.
     */
    private String money;
    private String coupon_category_title;


    public String getUser_coupon_id() {
        return user_coupon_id;
    }

    public void setUser_coupon_id(String user_coupon_id) {
        this.user_coupon_id = user_coupon_id;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCoupon_title() {
        return coupon_title;
    }

    public void setCoupon_title(String coupon_title) {
        this.coupon_title = coupon_title;
    }

    public String getCoupon_category_id() {
        return coupon_category_id;
    }

    public void setCoupon_category_id(String coupon_category_id) {
        this.coupon_category_id = coupon_category_id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCoupon_category_title() {
        return coupon_category_title;
    }

    public void setCoupon_category_title(String coupon_category_title) {
        this.coupon_category_title = coupon_category_title;
    }
}
