/*
 * Holds one points record as seven String fields with pass-through getters and setters that
 * perform no validation or conversion. The accessors are declared in a different order from the
 * fields, which has no effect on behaviour.
 */
package com.torvomex.driver.retrofit.model.mine;

public class PointModel {

    private String create_time;
    private String integral_log_id;
    private String integral_goods_id;
    private String goods_sn;
    /**
     * image is kept as a plain string, and this class does not fetch or check what it refers to.
     */
    private String image;
    /**
     * orderjf is a String, so any numeric use requires parsing and handling of null or non-numeric
     * text.
     */
    private String orderjf;
    private String gname;


    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getIntegral_log_id() {
        return integral_log_id;
    }

    public void setIntegral_log_id(String integral_log_id) {
        this.integral_log_id = integral_log_id;
    }

    public String getIntegral_goods_id() {
        return integral_goods_id;
    }

    public void setIntegral_goods_id(String integral_goods_id) {
        this.integral_goods_id = integral_goods_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getOrderjf() {
        return orderjf;
    }

    public void setOrderjf(String orderjf) {
        this.orderjf = orderjf;
    }

    public String getGoods_sn() {
        return goods_sn;
    }

    public void setGoods_sn(String goods_sn) {
        this.goods_sn = goods_sn;
    }
}
