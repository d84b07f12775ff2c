/*
 * Serializable bean for one points-store goods item, with six string fields, each behind a plain
 * getter and setter. Being Serializable lets an instance be put into an Intent extra or a Bundle.
 */
package com.torvomex.driver.viewholder.mine;

import java.io.Serializable;

public class IntegralGodosListModel implements Serializable {
    /**
     * No constructor is declared, so the implicit no-arg one leaves every field null until its
     * setter is called; callers of the getters must handle null.
     */
    private String image;
    private String detail;

    private String goods_sn;
    private String gname;
    private String orderjf;
    private String integral_goods_id;

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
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
