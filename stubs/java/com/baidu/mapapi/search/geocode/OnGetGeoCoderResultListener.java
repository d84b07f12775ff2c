package com.baidu.mapapi.search.geocode;

/** Stand-in for OnGetGeoCoderResultListener (com.baidu.mapapi.search.geocode, Baidu Map SDK): receives geocoding answers. Written for this project from its callers. */
public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
