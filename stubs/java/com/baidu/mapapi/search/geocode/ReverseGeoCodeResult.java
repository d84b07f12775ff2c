package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/** Stand-in for ReverseGeoCodeResult (com.baidu.mapapi.search.geocode, Baidu Map SDK): a reverse geocoding answer; without the search host it has no places (getPoiList() is null). Written for this project from its callers. */
public class ReverseGeoCodeResult extends SearchResult {
    public List<PoiInfo> getPoiList() {
        return null;
    }
}
