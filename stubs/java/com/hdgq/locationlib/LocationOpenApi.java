package com.hdgq.locationlib;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;

import java.util.ArrayList;

/**
 * Stand-in for LocationOpenApi (com.hdgq.locationlib, hdgq network-freight reporting SDK): the
 * ministry platform can't be reached, so auth, start, stop and send answer success on the main
 * thread. The 3-arg start/stop answer onSuccess(); auth, the 6-arg start/stop and send answer
 * an empty list (no send interval asked for). Written for this project from its callers.
 */
public class LocationOpenApi {

    public static void init(Application application) {
    }

    public static void auth(Context context, String appId, String appSecurity, String enterpriseSenderCode,
                            String environment, OnResultListener listener) {
        successList(listener);
    }

    public static void start(Context context, ShippingNoteInfo[] infos, OnResultListener listener) {
        success(listener);
    }

    public static void stop(Context context, ShippingNoteInfo[] infos, OnResultListener listener) {
        success(listener);
    }

    public static void start(Context context, String vehicleNumber, String driverName, String remark,
                             ShippingNoteInfo[] infos, OnResultListener listener) {
        successList(listener);
    }

    public static void stop(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] infos, OnResultListener listener) {
        successList(listener);
    }

    public static void send(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] infos, final OnSendResultListener listener) {
        if (listener == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(new ArrayList<ShippingNoteInfo>());
            }
        });
    }

    private static void success(final OnResultListener listener) {
        if (listener == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess();
            }
        });
    }

    private static void successList(final OnResultListener listener) {
        if (listener == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(new ArrayList<ShippingNoteInfo>());
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
