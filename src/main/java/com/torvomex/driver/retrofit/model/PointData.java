/*
 * Contract for objects that expose one long value through getPointData.
 */
package com.torvomex.driver.retrofit.model;

public interface PointData {
    long getPointData();
}
