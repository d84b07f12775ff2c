package com.torvomex.driver.model.event;

/** The current address from the location client. */
public class LocationEvent {

    private String location;

    public LocationEvent(String location) {
        this.location = location;
    }

    public String getLocation() {
        return location;
    }
}
