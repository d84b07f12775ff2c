/*
 * Gathers one goods entry's details for display: id, creation and expected times, contact name and
 * phone text, vehicle length and category names, source and destination text, and a note. Every
 * value is a String with no initializer, so an unset field reads as null. No method checks or
 * formats a field or ties one field to another. It repeats most fields of ConsignorGoodsItemModel
 * but drops the driver status, vehicle status and appraise fields and adds contact_phone_text and
 * note.
 */
package com.torvomex.driver.retrofit.model.consignor;

public class ConsignorGoodsDetailModel {
    private String create_time;
    /**
     * create_time and expect_time are both raw text, and nothing here parses or orders them, so
     * comparing the two times needs parsing by the caller.
     */
    private String expect_time;
    private String contact_realname;
    private String vehicle_length_name;
    private String vehicle_category_name;
    private String vehicle_source_id;
    /**
     * The phone is held only as contact_phone_text, a String stored as given, so any spacing or
     * symbols it carries come back unchanged.
     */
    private String contact_phone_text;
    private String source_text;
    private String destination_text;
    /**
     * note has no default, so an unset note is null rather than an empty string.
     */
    private String note;

    public String getVehicle_source_id() {
        return vehicle_source_id;
    }

    public void setVehicle_source_id(String vehicle_source_id) {
        this.vehicle_source_id = vehicle_source_id;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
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

    public String getContact_phone_text() {
        return contact_phone_text;
    }

    public void setContact_phone_text(String contact_phone_text) {
        this.contact_phone_text = contact_phone_text;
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
