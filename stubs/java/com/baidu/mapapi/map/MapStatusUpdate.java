package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** Stand-in for MapStatusUpdate (com.baidu.mapapi.map, Baidu Map SDK): a change of centre and/or zoom. Written for this project from its callers. */
public class MapStatusUpdate {
    private final LatLng target;
    private final Float zoom;

    MapStatusUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    MapStatus apply(MapStatus old) {
        return new MapStatus(target != null ? target : old.target, zoom != null ? zoom : old.zoom);
    }
}
