package com.baidu.mapapi;

import android.content.Context;

/** Stand-in for SDKInitializer (com.baidu.mapapi, Baidu Map SDK): remembers the coordinate type; there is no map engine to start. Written for this project from its callers. */
public class SDKInitializer {
    private static CoordType coordType = CoordType.BD09LL;

    public static void setAgreePrivacy(Context context, boolean agree) {
    }

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    public static CoordType getCoordType() {
        return coordType;
    }
}
