package com.baidu.mapapi.map;

/** Stand-in for BitmapDescriptor (com.baidu.mapapi.map, Baidu Map SDK): names the image resource of a marker. Written for this project from its callers. */
public class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public void recycle() {
    }
}
