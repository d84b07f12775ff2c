package com.tencent.beacon.a.a;

/**
 * Stand-in for Tencent Beacon's internal listener com.tencent.beacon.a.a.d: receives events from
 * com.tencent.beacon.a.a.b. Written for this project from its callers.
 */
public interface d {

    void a(c event);
}
