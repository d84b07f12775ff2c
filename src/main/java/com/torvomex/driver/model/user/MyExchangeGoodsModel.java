/*
 * Read-only list row for one points exchange order. It has the same order fields as
 * MyExchangeDetailModel, adds score_log_id, and has no shipping lines.
 */
package com.torvomex.driver.model.user;

/** Points exchange order list item. */
public class MyExchangeGoodsModel {

    private String score_log_id;
    private String order_no;
    private String goods_title;
    private String image_path;
    private String number;
    private String score;
    private String create_time;

    public String getScore_log_id() {
        return score_log_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public String getImage_path() {
        return image_path;
    }

    public String getNumber() {
        return number;
    }

    public String getScore() {
        return score;
    }

    public String getCreate_time() {
        return create_time;
    }
}
