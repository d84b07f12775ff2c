/*
 * Models the service hall as sections, each with a type code, a heading and a list of DataListBean
 * entries. Discount, Etc and Communite repeat the heading-plus-list shape and share DataListBean
 * for their entries. Unlike the outer class, those nested types and DataListBean have setters, so
 * they can also be built and filled in code.
 */
package com.torvomex.driver.retrofit.model;

import java.util.List;

/** Section of the service hall (service_idnex); type 1 = banner, 2 = discount, 3 = etc, 4 = community. */
public class ServiceRoomModel {

    /**
     * A string, so match it with equals("1") and the like rather than numerically. Null when the
     * key is missing.
     */
    private String type;
    private String top_title;
    /**
     * Null when the section has no list key, so check it before iterating.
     */
    private List<DataListBean> list;

    public String getType() {
        return type;
    }

    public String getTop_title() {
        return top_title;
    }

    public List<DataListBean> getList() {
        return list;
    }

    /** One entry of a section. */
    public static class DataListBean {

        /**
         * Every entry field has a setter, so an entry can be created or edited by hand as well as
         * filled from a reply.
         */
        private String title;
        private String subtitle;
        /**
         * Kept as text and not validated, so a blank or malformed link passes through as given.
         */
        private String url;
        private String image_path;
        private String button_text;
        /**
         * Colour values are passed through unparsed. Parsing one with Color.parseColor throws
         * IllegalArgumentException if it is malformed, and a null would fail too.
         */
        private String button_text_color;
        private String button_bg_color;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImage_path() {
            return image_path;
        }

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }

        public String getButton_text() {
            return button_text;
        }

        public void setButton_text(String button_text) {
            this.button_text = button_text;
        }

        public String getButton_text_color() {
            return button_text_color;
        }

        public void setButton_text_color(String button_text_color) {
            this.button_text_color = button_text_color;
        }

        public String getButton_bg_color() {
            return button_bg_color;
        }

        public void setButton_bg_color(String button_bg_color) {
            this.button_bg_color = button_bg_color;
        }
    }

    /** Discount section item of the service hall list. */
    public static class Discount {

        private String top_title;
        /**
         * setList stores the reference it is given, so later changes to that list show through
         * getList.
         */
        private List<DataListBean> list;

        public String getTop_title() {
            return top_title;
        }

        public void setTop_title(String top_title) {
            this.top_title = top_title;
        }

        public List<DataListBean> getList() {
            return list;
        }

        public void setList(List<DataListBean> list) {
            this.list = list;
        }
    }

    /** Etc section item of the service hall list. */
    public static class Etc {

        private String top_title;
        /**
         * Same heading-plus-list shape as Discount, and setList likewise keeps the caller's list
         * reference.
         */
        private List<DataListBean> list;

        public String getTop_title() {
            return top_title;
        }

        public void setTop_title(String top_title) {
            this.top_title = top_title;
        }

        public List<DataListBean> getList() {
            return list;
        }

        public void setList(List<DataListBean> list) {
            this.list = list;
        }
    }

    /** Community section item of the service hall list. */
    public static class Communite {

        private String top_title;
        /**
         * Same heading-plus-list shape again. The entries are DataListBean, so their title, url,
         * image and button fields apply here too.
         */
        private List<DataListBean> list;

        public String getTop_title() {
            return top_title;
        }

        public void setTop_title(String top_title) {
            this.top_title = top_title;
        }

        public List<DataListBean> getList() {
            return list;
        }

        public void setList(List<DataListBean> list) {
            this.list = list;
        }
    }
}
