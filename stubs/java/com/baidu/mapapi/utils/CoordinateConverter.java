package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

/** Stand-in for CoordinateConverter (com.baidu.mapapi.utils, Baidu Map SDK): converting is a map-drawing concern, so the point is returned as given. Written for this project from its callers. */
public class CoordinateConverter {
    private LatLng coord;

    public enum CoordType {
        GPS, COMMON
    }

    public CoordinateConverter from(CoordType type) {
        return this;
    }

    public CoordinateConverter coord(LatLng latLng) {
        coord = latLng;
        return this;
    }

    public LatLng convert() {
        return coord;
    }
}
