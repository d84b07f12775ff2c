package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** Stand-in for MapStatus (com.baidu.mapapi.map, Baidu Map SDK): centre and zoom of the map. Written for this project from its callers. */
public class MapStatus {
    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static final class Builder {
        private LatLng target;
        private float zoom = 12f;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom);
        }
    }
}
