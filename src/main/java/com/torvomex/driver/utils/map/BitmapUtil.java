package com.torvomex.driver.utils.map;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.torvomex.driver.R;

/**
 * Marker icons of the track map, made once by init.
 */
public class BitmapUtil {

    /** Start of a track. */
    public static BitmapDescriptor bmStart;
    /** End of a track (the vehicle's last position). */
    public static BitmapDescriptor bmEnd;

    public static void init() {
        bmStart = BitmapDescriptorFactory.fromResource(R.mipmap.gps_location);
        bmEnd = BitmapDescriptorFactory.fromResource(R.mipmap.gps_query_location);
    }
}
