/*
 * Holds one post's detail as read-only Strings plus two lists: the images and the users who
 * praised the post. Only is_praise can change after the object is filled, through its setter.
 * PraiseBean has a constructor that takes values, so praise entries can be built in code as well
 * as filled by reflection.
 */
package com.torvomex.driver.retrofit.model.service;

import java.util.List;

/** Community post detail. */
public class BusinessDetailModel {

    private String id;
    private String account_type;
    private String name;
    private String profile_photos;
    private String tags;
    private String address;
    private String description;
    private String create_time;
    private String is_praise;
    /**
     * Both lists stay null when nothing fills them, so check for null as well as for empty before
     * iterating.
     */
    private List<ImagesBean> images;
    private List<PraiseBean> praise;

    public String getId() {
        return id;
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

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getIs_praise() {
        return is_praise;
    }

    /**
     * Stores whatever String it is given; no set of allowed values is enforced here.
     */
    public void setIs_praise(String is_praise) {
        this.is_praise = is_praise;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public List<PraiseBean> getPraise() {
        return praise;
    }

    /** One image of a post. */
    public static class ImagesBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }

    /** A user who praised the post. */
    public static class PraiseBean {

        private String ap_user_id;
        private String ap_profile_photos;
        private String ap_name;

        public PraiseBean() {
        }

        /**
         * The arguments are positional Strings in field order; ap_profile_photos is stored but has
         * no getter in this class.
         */
        public PraiseBean(String ap_user_id, String ap_profile_photos, String ap_name) {
            this.ap_user_id = ap_user_id;
            this.ap_profile_photos = ap_profile_photos;
            this.ap_name = ap_name;
        }

        public String getAp_user_id() {
            return ap_user_id;
        }

        public String getAp_name() {
            return ap_name;
        }
    }
}
