package com.baidu.location;

/** Stand-in for BDAbstractLocationListener (com.baidu.location, Baidu Location SDK): receives the positions a LocationClient delivers. Written for this project from its callers. */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
