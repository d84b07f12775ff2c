package com.tencent.beacon.a.a;

import java.util.Map;

/**
 * Stand-in for Tencent Beacon's internal event class com.tencent.beacon.a.a.c: an event type
 * (a) and its payload (b), dispatched by com.tencent.beacon.a.a.b. Written for this project from
 * its callers.
 */
public class c {

    public final int a;
    public final Map<String, Object> b;

    public c(int type, Map<String, Object> payload) {
        this.a = type;
        this.b = payload;
    }
}
