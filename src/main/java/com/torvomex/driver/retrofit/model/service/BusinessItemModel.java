/*
 * Holds one post list entry as read-only Strings plus an image list; counters such as views,
 * comments and likes are kept as text. comments and is_praise have setters, so a list row can be
 * changed in place after the user acts on it, while the other fields keep the values they were
 * given.
 */
package com.torvomex.driver.retrofit.model.service;

import java.util.List;

/** Community post list item. */
public class BusinessItemModel {

    private String id;
    private String article_id;
    private String account_type;
    private String name;
    private String profile_photos;
    private String tags;
    private String description;
    private String create_time;
    private String views;
    private String comments;
    private String likes;
    private String is_praise;
    private String is_follow;
    private String mark_title;
    private String mark_color;
    private String mark_status;
    private List<ImagesBean> images;

    public String getId() {
        return id;
    }

    public String getArticle_id() {
        return article_id;
    }

    public String getAccount_type() {
        return account_type;
    }

    public String getName() {
        return name;
    }

    public String getProfile_photos() {
        return profile_photos;
    }

    public String getTags() {
        return tags;
    }

    public String getDescription() {
        return description;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getViews() {
        return views;
    }

    public String getComments() {
        return comments;
    }

    /**
     * The count is a String, so raising it means parsing, adding and formatting again, e.g. "4"
     * becomes "5".
     */
    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getLikes() {
        return likes;
    }

    public String getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(String is_praise) {
        this.is_praise = is_praise;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public String getMark_title() {
        return mark_title;
    }

    public String getMark_color() {
        return mark_color;
    }

    public String getMark_status() {
        return mark_status;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    /** One image of a post. */
    public static class ImagesBean {

        /**
         * This ImagesBean is a separate type from the one nested in BusinessDetailModel, so a list
         * of one cannot be assigned to the other even though both look the same.
         */
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
