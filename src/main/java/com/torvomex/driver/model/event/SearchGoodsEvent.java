/*
 * Bundles four search filters (route, date type, vehicle length and vehicle category) into one
 * event object, all held as strings.
 */
package com.torvomex.driver.model.event;

public class SearchGoodsEvent {
    /**
     * These fields are package-private, so classes in this package can read them directly without
     * the getters.
     */
    String route_id,date_type,vehicle_length_id,vehicle_category_id;

    /**
     * Sets all four filters at once; any argument may be null, since nothing here checks the
     * values.
     */
    public SearchGoodsEvent(String route_id, String date_type, String vehicle_length_id, String vehicle_category_id) {
        this.route_id = route_id;
        this.date_type = date_type;
        this.vehicle_length_id = vehicle_length_id;
        this.vehicle_category_id = vehicle_category_id;
    }

    public String getRoute_id() {
        return route_id;
    }

    public void setRoute_id(String route_id) {
        this.route_id = route_id;
    }

    public String getDate_type() {
        return date_type;
    }

    public void setDate_type(String date_type) {
        this.date_type = date_type;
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
}
