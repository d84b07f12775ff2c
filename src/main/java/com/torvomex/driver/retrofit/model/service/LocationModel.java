/*
 * The coordinates and drc are Strings, so any map use must parse them and handle null or malformed
 * text.
 */
package com.torvomex.driver.retrofit.model.service;

/** Track point: latitude, longitude and direction. */
public class LocationModel {

    private String lat;
    private String lon;
    private String drc;

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getDrc() {
        return drc;
    }
}
