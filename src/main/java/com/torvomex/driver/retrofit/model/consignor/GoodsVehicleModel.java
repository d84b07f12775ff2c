/*
 * Holds one vehicle's row data as Strings: transport id and number, plate number, driver and
 * vehicle status, pickup number, appraise value and contact phone. Each field has a get and set
 * pair and no further logic.
 */
package com.torvomex.driver.retrofit.model.consignor;

/**
 * 货车列表model
 */
public class GoodsVehicleModel {
    private String transport_id;
    /**
     * transport_id and transport_no are separate values; setting one never changes the other.
     */
    private String transport_no;
    private String plate_number;
    private String driver_status;
    private String vehicle_status;
    /**
     * pickup_number is text, so a value such as "007" keeps its leading zeros. Counting or summing
     * needs parsing, with null for an unset field.
     */
    private String pickup_number;
    private String appraise;
    private String contact_phone;

    public String getTransport_id() {
        return transport_id;
    }

    public void setTransport_id(String transport_id) {
        this.transport_id = transport_id;
    }

    public String getTransport_no() {
        return transport_no;
    }

    public void setTransport_no(String transport_no) {
        this.transport_no = transport_no;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getDriver_status() {
        return driver_status;
    }

    public void setDriver_status(String driver_status) {
        this.driver_status = driver_status;
    }

    public String getVehicle_status() {
        return vehicle_status;
    }

    public void setVehicle_status(String vehicle_status) {
        this.vehicle_status = vehicle_status;
    }

    public String getPickup_number() {
        return pickup_number;
    }

    public void setPickup_number(String pickup_number) {
        this.pickup_number = pickup_number;
    }

    public String getAppraise() {
        return appraise;
    }

    public void setAppraise(String appraise) {
        this.appraise = appraise;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }
}
