package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** Stand-in for MarkerOptions (com.baidu.mapapi.map, Baidu Map SDK): position, icon and rotation of a marker. Written for this project from its callers. */
public class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;
    private float rotate;
    private float anchorX = 0.5f, anchorY = 1f;
    private int zIndex;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions rotate(float rotate) {
        this.rotate = rotate;
        return this;
    }

    /**
     * Anchor and z-index are only stored here; the Marker made from these options keeps neither,
     * whereas the Baidu SDK uses them to place and stack the marker.
     */
    public MarkerOptions anchor(float x, float y) {
        anchorX = x;
        anchorY = y;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getRotate() {
        return rotate;
    }

    @Override
    Overlay newOverlay() {
        return new Marker(this);
    }
}
