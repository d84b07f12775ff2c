/*
 * Describes one fuel card option as strings: its company id and title, whether coupons and points
 * may be used, the allowed points range, a number and a scale. It is Serializable so it can be
 * passed whole, and every accessor returns or stores the raw text.
 */
package com.torvomex.driver.retrofit.model;

import java.io.Serializable;

public class OilCardModel implements Serializable {

    private String oilcard_company_id;
    private String title;
    /**
     * use_coupon_status and use_integral_status are strings, not booleans; the caller decides
     * which text means enabled.
     */
    private String use_coupon_status;
    private String use_integral_status;
    /**
     * The points minimum and maximum are stored as given; nothing checks that either is numeric or
     * that the minimum is at most the maximum.
     */
    private String use_integral_min;
    private String use_integral_max;
    private String number;
    /**
     * scale is kept as text with no parsing; any rate math on it happens in the caller.
     */
    private String scale;

    public String getOilcard_company_id() {
        return oilcard_company_id;
    }

    public void setOilcard_company_id(String oilcard_company_id) {
        this.oilcard_company_id = oilcard_company_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUse_coupon_status() {
        return use_coupon_status;
    }

    public void setUse_coupon_status(String use_coupon_status) {
        this.use_coupon_status = use_coupon_status;
    }

    public String getUse_integral_status() {
        return use_integral_status;
    }

    public void setUse_integral_status(String use_integral_status) {
        this.use_integral_status = use_integral_status;
    }

    public String getUse_integral_min() {
        return use_integral_min;
    }

    public void setUse_integral_min(String use_integral_min) {
        this.use_integral_min = use_integral_min;
    }

    public String getUse_integral_max() {
        return use_integral_max;
    }

    public void setUse_integral_max(String use_integral_max) {
        this.use_integral_max = use_integral_max;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }
}
