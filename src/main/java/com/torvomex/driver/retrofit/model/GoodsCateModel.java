/*
 * An id/title pair for one goods category, with the id kept as a string.
 */
package com.torvomex.driver.retrofit.model;

/** Goods category (goods_category). */
public class GoodsCateModel {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
