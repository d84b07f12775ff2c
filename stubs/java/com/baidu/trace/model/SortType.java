package com.baidu.trace.model;

/** Stand-in for SortType (com.baidu.trace.model, Baidu Trace SDK): order of track points. Written for this project from its callers. */
public enum SortType {
    asc, desc
}
