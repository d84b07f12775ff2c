package com.baidu.mapapi;

/** Stand-in for CoordType (com.baidu.mapapi, Baidu Map SDK): the map coordinate systems. Written for this project from its callers. */
public enum CoordType {
    BD09LL, GCJ02
}
