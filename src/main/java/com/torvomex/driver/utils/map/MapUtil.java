package com.torvomex.driver.utils.map;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.trace.model.SortType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Draws a vehicle's history track on a Baidu map: the line, a start and an end marker, and the
 * view moved over it. Call BitmapUtil.init() first.
 */
public class MapUtil {

    private static volatile MapUtil instance;
    private BaiduMap baiduMap;

    public static MapUtil getInstance() {
        if (instance == null) {
            synchronized (MapUtil.class) {
                if (instance == null) {
                    instance = new MapUtil();
                }
            }
        }
        return instance;
    }

    public void init(MapView mapView) {
        baiduMap = mapView.getMap();
    }

    /**
     * Points are in time order as given by sortType (desc is reversed first). One point shows only
     * a marker; two or more also the line.
     */
    public void drawHistoryTrack(List<LatLng> points, SortType sortType) {
        if (baiduMap == null || points == null || points.isEmpty()) {
            return;
        }
        List<LatLng> track = new ArrayList<>(points);
        if (sortType == SortType.desc) {
            Collections.reverse(track);
        }
        baiduMap.clear();
        LatLng start = track.get(0);
        LatLng end = track.get(track.size() - 1);
        if (track.size() == 1) {
            baiduMap.addOverlay(new MarkerOptions().position(start).icon(BitmapUtil.bmStart));
            baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(
                    new MapStatus.Builder().target(start).zoom(16f).build()));
            return;
        }
        List<OverlayOptions> overlays = new ArrayList<>();
        overlays.add(new PolylineOptions().points(track).width(10).color(Color.parseColor("#2DCD73")));
        overlays.add(new MarkerOptions().position(start).icon(BitmapUtil.bmStart));
        overlays.add(new MarkerOptions().position(end).icon(BitmapUtil.bmEnd));
        baiduMap.addOverlays(overlays);

        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (LatLng p : track) {
            bounds.include(p);
        }
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds.build()));
    }
}
