/*
 * Chooses base addresses by build type: getUrl and getAlctBase return the debug value when
 * MyApplication.isApkInDebug() is true and the release value otherwise.
 */
package com.torvomex.driver.retrofit.http;

import com.torvomex.driver.base.MyApplication;

public class Url {

    public static final String BASE_RELEASE_URL = "https://api.driver.example/";//正式
    public static final String BASE_TEST_URL = "http://test.driver.example/";//测试

    public static String ALCT_BASE = "";

    public static String getUrl() {
        if (MyApplication.isApkInDebug()) {
            return BASE_TEST_URL;
        } else {
            return BASE_RELEASE_URL;
        }
    }

    /**
     * This also writes the result into ALCT_BASE, which stays empty until this method has run
     * once.
     */
    public static String getAlctBase() {
        if (MyApplication.isApkInDebug()) {
            ALCT_BASE = "https://oapi-staging.alct56.com";
        } else {
            ALCT_BASE = "https://oapi.alct56.com";
        }
        return ALCT_BASE;
    }

    /**
     * Uploaded images are served by the API host itself.
     */
    public static String getImgBaseUrl() {
        return Api.getBaseUrl();
    }
}
