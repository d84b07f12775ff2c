/*
 * Holds a score summary as String fields plus a list of SkListBean rows, each with a title, a
 * status string and a text. Accessors store and return values directly, so the list returned by
 * getSk_list is the same object held here and changes to it show up in the model.
 */
package com.torvomex.driver.model.user;

import java.util.List;

public class MyScoreModel {
    /**
     * Score counts are kept as text, so any arithmetic or comparison needs parsing first.
     */
    private String available;

    private String day_score;

    private String days;

    /**
     * Null until setSk_list is called, so callers must check before iterating; an empty list and
     * an absent one are distinct states.
     */
    private List<SkListBean> sk_list;

    private String tomorrow_score;

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public String getDay_score() {
        return day_score;
    }

    public void setDay_score(String day_score) {
        this.day_score = day_score;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getTomorrow_score() {
        return tomorrow_score;
    }

    public void setTomorrow_score(String tomorrow_score) {
        this.tomorrow_score = tomorrow_score;
    }

    public List<SkListBean> getSk_list() {
        return sk_list;
    }

    public void setSk_list(List<SkListBean> sk_list) {
        this.sk_list = sk_list;
    }

    /**
     * Static, so rows can be created on their own without a MyScoreModel instance.
     */
    public static class SkListBean {
        private String title;

        /**
         * A String, not a boolean; its meaning depends on the text the caller compares against,
         * and null means unset.
         */
        private String sign_in_status;

        private String integral_text;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSign_in_status() {
            return sign_in_status;
        }

        public void setSign_in_status(String sign_in_status) {
            this.sign_in_status = sign_in_status;
        }

        public String getIntegral_text() {
            return integral_text;
        }

        public void setIntegral_text(String integral_text) {
            this.integral_text = integral_text;
        }
    }
}
