/*
 * Serializable, read-only list row for one of the driver's trucks: id, plate, category and length
 * names, load, creation time and review status. Status is an int while the rest are strings, so a
 * missing status reads as 0 and a missing string as null.
 */
package com.torvomex.driver.model.user;

import java.io.Serializable;

/** Truck list item; status 0 = under review, 1 = approved, 2 = rejected. */
public class TruckManagerModel implements Serializable {

    private String vehicle_id;
    private String plate_number;
    private String vehicle_category_name;
    private String length_name;
    private String load;
    private String create_time;
    private int status;

    public String getVehicle_id() {
        return vehicle_id;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public String getVehicle_category_name() {
        return vehicle_category_name;
    }

    public String getLength_name() {
        return length_name;
    }

    public String getLoad() {
        return load;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getStatus() {
        return status;
    }
}
