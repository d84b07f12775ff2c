package com.baidu.mapapi.model;

/** Stand-in for LatLng (com.baidu.mapapi.model, Baidu Map SDK): a latitude/longitude pair. Written for this project from its callers. */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "latitude: " + latitude + ", longitude: " + longitude;
    }
}
