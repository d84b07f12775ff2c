/*
 * Describes one list row: the entry's id, creation and expected times, contact name, vehicle
 * length and category names, driver and vehicle status, appraise value, and source and destination
 * text. All eleven fields are Strings with paired getters and setters; they start as null and are
 * stored exactly as given. Status values are text, not enums, so code that branches on them must
 * compare strings and allow for null.
 */
package com.torvomex.driver.retrofit.model.consignor;

/**
 * 货源管理列表model
 */
public class ConsignorGoodsItemModel {
    private String vehicle_source_id;
    private String create_time;
    private String expect_time;
    private String contact_realname;
    private String vehicle_length_name;
    private String vehicle_category_name;
    /**
     * driver_status and vehicle_status are separate values: setting one leaves the other
     * unchanged, so a row can hold any combination of the two.
     */
    private String driver_status;
    private String vehicle_status;
    /**
     * appraise is text even when it holds a number, so "0" and "" are distinct values here and
     * nothing converts between them.
     */
    private String appraise;
    private String source_text;
    /**
     * source_text and destination_text are independent Strings; the class does not check that both
     * are set or that they differ.
     */
    private String destination_text;

    public String getVehicle_source_id() {
        return vehicle_source_id;
    }

    public void setVehicle_source_id(String vehicle_source_id) {
        this.vehicle_source_id = vehicle_source_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getExpect_time() {
        return expect_time;
    }

    public void setExpect_time(String expect_time) {
        this.expect_time = expect_time;
    }

    public String getContact_realname() {
        return contact_realname;
    }

    public void setContact_realname(String contact_realname) {
        this.contact_realname = contact_realname;
    }

    public String getVehicle_length_name() {
        return vehicle_length_name;
    }

    public void setVehicle_length_name(String vehicle_length_name) {
        this.vehicle_length_name = vehicle_length_name;
    }

    public String getVehicle_category_name() {
        return vehicle_category_name;
    }

    public void setVehicle_category_name(String vehicle_category_name) {
        this.vehicle_category_name = vehicle_category_name;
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

    public String getAppraise() {
        return appraise;
    }

    public void setAppraise(String appraise) {
        this.appraise = appraise;
    }

    public String getSource_text() {
        return source_text;
    }

    public void setSource_text(String source_text) {
        this.source_text = source_text;
    }

    public String getDestination_text() {
        return destination_text;
    }

    public void setDestination_text(String destination_text) {
        this.destination_text = destination_text;
    }
}
