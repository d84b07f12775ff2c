package com.baidu.mapapi.map;

/** Stand-in for BitmapDescriptorFactory (com.baidu.mapapi.map, Baidu Map SDK): makes marker icons from resources. Written for this project from its callers. */
public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
