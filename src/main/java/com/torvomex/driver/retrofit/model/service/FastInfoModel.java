/*
 * Holds one news item as read-only Strings, including a web address to open and separate share
 * title, description and address.
 */
package com.torvomex.driver.retrofit.model.service;

/** News flash item. */
public class FastInfoModel {

    private String id;
    private String title;
    private String image;
    private String tags;
    /**
     * comments is a count stored as a String; it has no setter, so numeric use needs parsing and
     * the value cannot be changed in place.
     */
    private String comments;
    private String create_time;
    private String web_url;
    private String share_title;
    private String share_desc;
    private String share_url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getTags() {
        return tags;
    }

    public String getComments() {
        return comments;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getWeb_url() {
        return web_url;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public String getShare_url() {
        return share_url;
    }
}
