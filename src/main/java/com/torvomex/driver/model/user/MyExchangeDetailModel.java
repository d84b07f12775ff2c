/*
 * Read-only detail of one exchange order: order number, goods title, image, quantity, points spent
 * and creation time, plus the shipping lines held in the nested ExpressModel.
 */
package com.torvomex.driver.model.user;

import java.util.List;

/** Detail of a points exchange order. */
public class MyExchangeDetailModel {

    private String order_no;
    private String goods_title;
    private String image_path;
    private String number;
    private String score;
    private String create_time;
    /**
     * Null when the data carries no shipping lines, so check it before iterating.
     */
    private List<ExpressModel> express;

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

    public List<ExpressModel> getExpress() {
        return express;
    }

    /** One shipping progress line. */
    public static class ExpressModel {

        private String title;
        private String detail;

        public String getTitle() {
            return title;
        }

        public String getDetail() {
            return detail;
        }
    }
}
