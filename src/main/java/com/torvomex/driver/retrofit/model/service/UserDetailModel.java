/*
 * Holds a community user's profile as read-only Strings: identity and photo, user type, two status
 * fields, follow data, self flag and share text. Nothing is parsed here, so the caller turns the
 * flags and counts into booleans or numbers.
 */
package com.torvomex.driver.retrofit.model.service;

/** Community user profile. */
public class UserDetailModel {

    private String id;
    private String name;
    private String profile_photos;
    private String usertype;
    private String driver_status;
    private String vehicle_status;
    /**
     * The follow count is text, so showing a changed number needs parsing; this class offers no
     * setter to update it.
     */
    private String follow_number;
    /**
     * is_follow and is_myself are Strings, not booleans, so checks must compare text and treat
     * null as a separate case.
     */
    private String is_follow;
    private String is_myself;
    private String share_url;
    private String share_title;
    private String share_desc;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProfile_photos() {
        return profile_photos;
    }

    public String getUsertype() {
        return usertype;
    }

    public String getDriver_status() {
        return driver_status;
    }

    public String getVehicle_status() {
        return vehicle_status;
    }

    public String getFollow_number() {
        return follow_number;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public String getIs_myself() {
        return is_myself;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }
}
