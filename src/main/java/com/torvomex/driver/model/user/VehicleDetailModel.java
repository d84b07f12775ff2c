/*
 * Serializable, read-only detail of a truck's certification: plate, owner, phone and load,
 * category and length, three document image references and the reviewer's remark. Category and
 * length are each held twice, as an id and as a display name.
 */
package com.torvomex.driver.model.user;

import java.io.Serializable;

/** Truck certification detail (vehicle_detail). */
public class VehicleDetailModel implements Serializable {

    private String plate_number;
    private String owner;
    private String phone;
    private String load;
    /**
     * Pairs with vehicle_category_name; nothing in this class keeps the two in step, so both must
     * come from the same source.
     */
    private String vehicle_category_id;
    private String vehicle_category_name;
    private String vehicle_length_id;
    private String vehicle_length_name;
    private String vehicle_license_main;
    private String vehicle_license_front;
    private String transportation_cert;
    /**
     * The reviewer's remark; null when none is present.
     */
    private String remark_audit;

    public String getPlate_number() {
        return plate_number;
    }

    public String getOwner() {
        return owner;
    }

    public String getPhone() {
        return phone;
    }

    public String getLoad() {
        return load;
    }

    public String getVehicle_category_id() {
        return vehicle_category_id;
    }

    public String getVehicle_category_name() {
        return vehicle_category_name;
    }

    public String getVehicle_length_id() {
        return vehicle_length_id;
    }

    public String getVehicle_length_name() {
        return vehicle_length_name;
    }

    public String getVehicle_license_main() {
        return vehicle_license_main;
    }

    public String getVehicle_license_front() {
        return vehicle_license_front;
    }

    public String getTransportation_cert() {
        return transportation_cert;
    }

    public String getRemark_audit() {
        return remark_audit;
    }
}
