package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/** Stand-in for GeoCodeResult (com.baidu.mapapi.search.geocode, Baidu Map SDK): a forward geocoding answer (no data here). Written for this project from its callers. */
public class GeoCodeResult extends SearchResult {
}
