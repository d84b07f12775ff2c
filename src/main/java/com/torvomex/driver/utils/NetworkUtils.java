/*
 * Reports whether the device has a connected Wi-Fi or mobile network, through a shared instance
 * that is created on first use.
 */
package com.torvomex.driver.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    private static volatile NetworkUtils instance;

    public static NetworkUtils getInstance() {
        if (instance == null) {
            synchronized (NetworkUtils.class) {
                if (instance == null) {
                    instance = new NetworkUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 判断是否网络连接
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] info = connectivity.getAllNetworkInfo();
        boolean wifi = false;
        boolean gprs = false;
        // Returns true when any entry of type WIFI or MOBILE is connected; other types are not
        // counted, and an empty array gives false.
        for (NetworkInfo anInfo : info) {
            String type = anInfo.getTypeName();
            if (type.equalsIgnoreCase("WIFI") && anInfo.isConnected()) {
                wifi = true;
            }
            if (type.equalsIgnoreCase("MOBILE") && anInfo.isConnected()) {
                gprs = true;
            }
        }
        return wifi || gprs;
    }
}
