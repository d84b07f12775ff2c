/*
 * Builds the common parameters sent with the app's HTTP requests, either as a string map or as
 * multipart form parts. The parameters are the current time in milliseconds, an MD5 sign of that
 * time joined with a fixed salt, os_type 2, and the stored token and app version when these are
 * not empty. The time and the sign must come from the same clock reading, so each builder reads
 * the clock once and uses that value for both.
 */
package com.torvomex.driver.retrofit.util;

import android.text.TextUtils;

import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.utils.MD5Utils;
import com.torvomex.driver.utils.SystemUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

public class MapUtils {
    public static final String SIGN = "YOUR_SIGN_SALT";

    public static Map<String, String> createMap() {
        Map<String, String> params = new HashMap<>();
        // If the clock reads T, the sign is the MD5 of T's decimal digits followed directly by
        // SIGN.
        long request_time = System.currentTimeMillis();
        params.put("request_time", "" + request_time);
        params.put("sign", MD5Utils.getMD5(request_time + SIGN));
        params.put("os_type", "2");
        if (!TextUtils.isEmpty(MyApplication.getInstances().getToken())) {
            params.put("token", MyApplication.getInstances().getToken());
        }
        if (!TextUtils.isEmpty(SystemUtil.getLocalVersion())) {
            params.put("version_number", SystemUtil.getLocalVersion());
        }
        return params;
    }

    public static MultipartBody.Builder getParamsWithFile() {
        // Unlike createMap and formSign, this adds the token without an empty check and never adds
        // version_number.
        MultipartBody.Builder paramas = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", MyApplication.getInstances().getToken())
                .addFormDataPart("os_type", "2");
        long request_time = System.currentTimeMillis();
        paramas.addFormDataPart("request_time", "" + request_time);
        paramas.addFormDataPart("sign", MD5Utils.getMD5(request_time + SIGN));
        return paramas;
    }

    /**
     * 获取签名
     */
    public static MultipartBody.Builder formSign(MultipartBody.Builder paramas) {
        // This appends to the caller's builder. Calling it twice on one builder adds every part
        // twice, with two different times.
        long request_time = System.currentTimeMillis();
        paramas.addFormDataPart("request_time", "" + request_time);
        paramas.addFormDataPart("sign", MD5Utils.getMD5(request_time + SIGN));
        paramas.addFormDataPart("os_type", "2");
        if (!TextUtils.isEmpty(MyApplication.getInstances().getToken())) {
            paramas.addFormDataPart("token", MyApplication.getInstances().getToken());
        }
        if (!TextUtils.isEmpty(SystemUtil.getLocalVersion())) {
            paramas.addFormDataPart("version_number", SystemUtil.getLocalVersion());
        }
        return paramas;
    }
}
