/*
 * Read-only news list row: title, category, image reference, view count and a web address for the
 * article, all strings. views is text, so it needs parsing before any arithmetic.
 */
package com.torvomex.driver.model.news;

/** News list item. */
public class NewsModel {

    private String title;
    private String category_name;
    private String image;
    private String views;
    private String web_url;

    public String getTitle() {
        return title;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getImage() {
        return image;
    }

    public String getViews() {
        return views;
    }

    public String getWeb_url() {
        return web_url;
    }
}
