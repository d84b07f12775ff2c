package com.baidu.mapapi.map;

/** Stand-in for OverlayOptions (com.baidu.mapapi.map, Baidu Map SDK): the description of something to put on the map. Written for this project from its callers. */
public abstract class OverlayOptions {
    abstract Overlay newOverlay();
}
