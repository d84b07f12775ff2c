/*
 * Pairs a review category id and title with a default star value, all Strings that start as null
 * and change only through their setters.
 */
package com.torvomex.driver.retrofit.model.consignor;

public class CommentStarModel {
    private String review_category_id;
    private String title;
    /**
     * The star value is text, so "4" must be parsed to a number before it is used as a rating, and
     * the caller must handle null or blank values.
     */
    private String default_star;

    public String getReview_category_id() {
        return review_category_id;
    }

    public void setReview_category_id(String review_category_id) {
        this.review_category_id = review_category_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDefault_star() {
        return default_star;
    }

    public void setDefault_star(String default_star) {
        this.default_star = default_star;
    }
}
