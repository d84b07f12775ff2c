package com.alct.mdp.model;

/** Stand-in for Location (com.alct.mdp.model, ALCT MDP SDK): where and when a shipment step happened. Written for this project from its callers. */
public class Location {
    private Double baiduLatitude;
    private Double baiduLongitude;
    private String location;
    private String time;

    public void setBaiduLatitude(Double baiduLatitude) {
        this.baiduLatitude = baiduLatitude;
    }

    public void setBaiduLongitude(Double baiduLongitude) {
        this.baiduLongitude = baiduLongitude;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
