/*
 * Holds one bill row as four read-only display Strings: a title, a subtitle and two time texts,
 * none of them parsed here.
 */
package com.torvomex.driver.retrofit.model.mine;

/** Bill item. */
public class MyBillItemModel {

    private String title;
    private String subtitle;
    private String time;
    private String right_time;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTime() {
        return time;
    }

    public String getRight_time() {
        return right_time;
    }
}
