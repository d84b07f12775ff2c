/*
 * One row of the consignor's assets list as read-only strings: a mark, a title, an image path and
 * two description lines. Each getter returns null for keys absent from the reply.
 */
package com.torvomex.driver.retrofit.model.consignor;

/** Consignor assets list item. */
public class ConsignorAssetsListModel {

    private String mark;
    private String title;
    private String image_path;
    private String top_desc;
    private String bottom_desc;

    public String getMark() {
        return mark;
    }

    public String getTitle() {
        return title;
    }

    public String getImage_path() {
        return image_path;
    }

    public String getTop_desc() {
        return top_desc;
    }

    public String getBottom_desc() {
        return bottom_desc;
    }
}
