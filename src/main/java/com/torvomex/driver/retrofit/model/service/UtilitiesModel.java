/*
 * Describes one tool entry as read-only Strings: name, image, url, mark, activity_name,
 * android_param and use_status, all interpreted by the caller.
 */
package com.torvomex.driver.retrofit.model.service;

/** Tool entry of the service hall. */
public class UtilitiesModel {

    private String name;
    private String image;
    private String url;
    private String mark;
    /**
     * activity_name is only text here; turning it into a screen to start is left to the caller.
     */
    private String activity_name;
    private String android_param;
    private String use_status;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getMark() {
        return mark;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public String getAndroid_param() {
        return android_param;
    }

    public String getUse_status() {
        return use_status;
    }
}
