/*
 * An id/title pair for one goods unit, both kept as strings.
 */
package com.torvomex.driver.retrofit.model;

/** Goods unit (goods_unit). */
public class GoodsUnitModel {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
