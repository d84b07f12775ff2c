/*
 * Holds one route record as six String fields, each with a plain getter and setter that store and
 * return the value unchanged. Nothing validates, trims or converts input, so null or empty strings
 * pass straight through. Field names keep snake_case and the accessor names mirror them, so
 * renaming a field breaks any name-based mapping to it.
 */
package com.torvomex.driver.retrofit.model.goods;

public class AlwaysRouteModel {

    /**
     * This identifier is kept as a String, and no numeric parsing happens here.
     */
    private String driver_route_id;
    private String source;
    private String destination;
    private String vehicle_length_id;
    private String vehicle_category_id;
    private String number;

    public String getDriver_route_id() {
        return driver_route_id;
    }

    public void setDriver_route_id(String driver_route_id) {
        this.driver_route_id = driver_route_id;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getVehicle_length_id() {
        return vehicle_length_id;
    }

    public void setVehicle_length_id(String vehicle_length_id) {
        this.vehicle_length_id = vehicle_length_id;
    }

    public String getVehicle_category_id() {
        return vehicle_category_id;
    }

    public void setVehicle_category_id(String vehicle_category_id) {
        this.vehicle_category_id = vehicle_category_id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
