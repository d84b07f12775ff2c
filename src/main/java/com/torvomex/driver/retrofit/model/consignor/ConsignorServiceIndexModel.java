/*
 * Models the consignor service page as sections. Each section has a mark and a list of ListBean
 * entries holding display text, images, a link and share details. Every value is a read-only
 * string filled reflectively, and a missing key leaves null.
 */
package com.torvomex.driver.retrofit.model.consignor;

import java.util.List;

/** Section of the consignor service page. */
public class ConsignorServiceIndexModel {

    /**
     * Kept as given, with no meaning mapped here.
     */
    private String mark;
    /**
     * Null when the section has no list key, so check it before iterating.
     */
    private List<ListBean> list;

    public String getMark() {
        return mark;
    }

    public List<ListBean> getList() {
        return list;
    }

    /** One entry of a section. */
    public static class ListBean {

        /**
         * Each entry has its own mark besides the section's, so the two are read separately.
         */
        private String mark;
        private String name;
        private String title;
        private String subtitle;
        /**
         * image and image_path are distinct keys and both are kept, so choose the one the reply
         * actually fills.
         */
        private String image;
        private String image_path;
        private String url;
        /**
         * share_title, share_desc and share_url hold what a share action needs, and nothing here
         * checks that they are present.
         */
        private String share_title;
        private String share_desc;
        private String share_url;

        public String getMark() {
            return mark;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getImage() {
            return image;
        }

        public String getImage_path() {
            return image_path;
        }

        public String getUrl() {
            return url;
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
}
