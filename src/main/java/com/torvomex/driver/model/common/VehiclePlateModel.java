/*
 * Read-only pair of a plate type's id and display name, both strings with no setters.
 */
package com.torvomex.driver.model.common;

/** Vehicle plate type (vehicle_plate). */
public class VehiclePlateModel {

    private String id;
    private String plate_name;

    public String getId() {
        return id;
    }

    public String getPlate_name() {
        return plate_name;
    }
}
