/*
 * Holds one progress entry: a display title, a status String and a creation time String, all
 * read-only and null until filled.
 */
package com.torvomex.driver.retrofit.model.mine;

/** Invite progress item. */
public class InviteProgressModel {

    private String show_title;
    private String status;
    private String create_time;

    public String getShow_title() {
        return show_title;
    }

    public String getStatus() {
        return status;
    }

    public String getCreate_time() {
        return create_time;
    }
}
