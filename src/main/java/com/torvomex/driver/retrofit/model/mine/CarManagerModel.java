/*
 * Holds one vehicle list entry as seven String fields with pass-through accessors. All fields
 * except vehicle_id also occur in CarDetailModel, but the classes are separate types, so a list
 * entry cannot be used where a detail record is expected. It carries display names rather than
 * length and category ids.
 */
package com.torvomex.driver.retrofit.model.mine;

public class CarManagerModel {

    /**
     * vehicle_id is the only identifier here and does not exist in CarDetailModel.
     */
    private String vehicle_id;
    private String load;
    private String plate_number;
    private String length_name;
    private String vehicle_category_name;
    private String status;
    private String remark_audit;

    /**
     * The remark accessors come before the others and store and return the string without change.
     */
    public String getRemark_audit() {
        return remark_audit;
    }

    public void setRemark_audit(String remark_audit) {
        this.remark_audit = remark_audit;
    }

    public String getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public String getLoad() {
        return load;
    }

    public void setLoad(String load) {
        this.load = load;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getLength_name() {
        return length_name;
    }

    public void setLength_name(String length_name) {
        this.length_name = length_name;
    }

    public String getVehicle_category_name() {
        return vehicle_category_name;
    }

    public void setVehicle_category_name(String vehicle_category_name) {
        this.vehicle_category_name = vehicle_category_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
