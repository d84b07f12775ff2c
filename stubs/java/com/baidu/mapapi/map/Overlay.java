package com.baidu.mapapi.map;

/** Stand-in for Overlay (com.baidu.mapapi.map, Baidu Map SDK): something added to a BaiduMap. Written for this project from its callers. */
public class Overlay {
    BaiduMap map;

    public void remove() {
        if (map != null) {
            map.remove(this);
            map = null;
        }
    }
}
