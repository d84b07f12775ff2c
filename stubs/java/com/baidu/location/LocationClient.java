package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LocationClient (com.baidu.location, Baidu Location SDK): there is no location host,
 * so the position comes from the system properties location.lat and location.lon (optionally
 * location.province, .city, .district, .street, .addr). When they are set, start() delivers it as a
 * network fix (locType 161) to every listener on the main thread, again every scan span (>= 1000 ms)
 * while started; when they are not set nothing is delivered. Written for this project from its callers.
 */
public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = readLocation();
            if (location != null) {
                for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                    l.onReceiveLocation(location);
                }
            }
            if (option.getScanSpan() >= 1000) {
                handler.postDelayed(this, option.getScanSpan());
            }
        }
    };

    public LocationClient(Context context) {
    }

    public static void setAgreePrivacy(boolean agree) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(deliver);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    public void restart() {
        stop();
        start();
    }

    public boolean isStarted() {
        return started;
    }

    private static BDLocation readLocation() {
        String lat = System.getProperty("location.lat");
        String lon = System.getProperty("location.lon");
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)) {
            return null;
        }
        BDLocation l = new BDLocation();
        l.locType = BDLocation.TypeNetWorkLocation;
        l.latitude = Double.parseDouble(lat);
        l.longitude = Double.parseDouble(lon);
        l.province = System.getProperty("location.province", "");
        l.city = System.getProperty("location.city", "");
        l.district = System.getProperty("location.district", "");
        l.street = System.getProperty("location.street", "");
        l.addrStr = System.getProperty("location.addr", l.province + l.city + l.district + l.street);
        return l;
    }
}
