package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/** Stand-in for PoiInfo (com.baidu.mapapi.search.core, Baidu Map SDK): one place of a search answer. Written for this project from its callers. */
public class PoiInfo {
    public String name;
    public String address;
    public LatLng location;
}
