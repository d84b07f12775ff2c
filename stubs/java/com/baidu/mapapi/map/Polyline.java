package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/** Stand-in for Polyline (com.baidu.mapapi.map, Baidu Map SDK): a line added from PolylineOptions. Written for this project from its callers. */
public class Polyline extends Overlay {
    private List<LatLng> points;
    private int width;
    private int color;

    Polyline(PolylineOptions options) {
        points = options.getPoints();
        width = options.getWidth();
        color = options.getColor();
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void setPoints(List<LatLng> points) {
        this.points = points;
    }

    public int getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }
}
