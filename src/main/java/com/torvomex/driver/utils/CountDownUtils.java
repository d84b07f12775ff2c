package com.torvomex.driver.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

/**
 * Keeps the periodic network-freight location send (WLHYApiUtil.send) going for the waybill in
 * transit. setData stores the waybill and starts the countdown; start resumes a stored one when the
 * home screen opens; endSend stops it and forgets the waybill.
 */
public class CountDownUtils {

    private static volatile CountDownUtils instance;
    private static final String KEY = "wlhy_send_";

    private Context context;

    public static CountDownUtils getInstance() {
        if (instance == null) {
            synchronized (CountDownUtils.class) {
                if (instance == null) {
                    instance = new CountDownUtils();
                }
            }
        }
        return instance;
    }

    /** Called by the home screen: resumes the send of a waybill stored earlier. */
    public void start(Activity activity) {
        context = activity.getApplicationContext();
        String transportNo = get("transport_no");
        if (!TextUtils.isEmpty(transportNo)) {
            long interval;
            try {
                interval = Long.parseLong(get("interval"));
            } catch (NumberFormatException e) {
                return;
            }
            WLHYApiUtil.getWlhyApiUtil().stopWlhySend();
            WLHYApiUtil.getWlhyApiUtil().send(context, get("plate"), get("name"), get("remark"),
                    transportNo, get("serial_number"), interval);
        }
    }

    /** Stores the waybill and starts sending every interval ms. */
    public void setData(String plate, String name, String remark, String transportNo, String serialNumber, long interval) {
        if (context == null) {
            context = com.torvomex.driver.base.MyApplication.getInstances();
        }
        put("plate", plate);
        put("name", name);
        put("remark", remark);
        put("transport_no", transportNo);
        put("serial_number", serialNumber);
        put("interval", String.valueOf(interval));
        WLHYApiUtil.getWlhyApiUtil().stopWlhySend();
        WLHYApiUtil.getWlhyApiUtil().send(context, plate, name, remark, transportNo, serialNumber, interval);
    }

    /** Stops the send and forgets the waybill. */
    public void endSend() {
        WLHYApiUtil.getWlhyApiUtil().stopWlhySend();
        if (context == null) {
            context = com.torvomex.driver.base.MyApplication.getInstances();
        }
        for (String k : new String[]{"plate", "name", "remark", "transport_no", "serial_number", "interval"}) {
            put(k, "");
        }
    }

    private void put(String key, String value) {
        SPUtils.put(context, KEY + key, value == null ? "" : value);
    }

    private String get(String key) {
        return (String) SPUtils.get(context, KEY + key, "");
    }
}
