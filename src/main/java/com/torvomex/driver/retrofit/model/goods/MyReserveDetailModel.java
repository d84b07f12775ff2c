/*
 * Holds a detailed reservation record as twelve String fields with pass-through getters and
 * setters and no validation. It contains every field of MyReserveModel, plus contact name and
 * phone and the text and color of the reply status. The two types can be filled from overlapping
 * data but share no code or supertype. Times, status and color are all raw strings, so any parsing
 * or formatting falls to callers.
 */
package com.torvomex.driver.retrofit.model.goods;

public class MyReserveDetailModel {

    private String order_number;
    private String create_time;
    private String expect_time;
    private String note;
    /**
     * This is the raw status value, while reply_status_text and reply_status_color hold separate
     * strings; nothing here keeps the three consistent.
     */
    private String reply_status;
    private String contact_realname;
    private String contact_phone;
    private String source_text;
    private String destination_text;
    private String reply_status_text;
    /**
     * Stored as an unparsed String, so a caller turning it into a color must handle null or
     * malformed values.
     */
    private String reply_status_color;
    private String vehicle_source_id;

    /**
     * The vehicle_source_id accessors sit before the others but behave the same way, storing and
     * returning the reference unchanged.
     */
    public String getVehicle_source_id() {
        return vehicle_source_id;
    }

    public void setVehicle_source_id(String vehicle_source_id) {
        this.vehicle_source_id = vehicle_source_id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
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

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getReply_status() {
        return reply_status;
    }

    public void setReply_status(String reply_status) {
        this.reply_status = reply_status;
    }

    public String getContact_realname() {
        return contact_realname;
    }

    public void setContact_realname(String contact_realname) {
        this.contact_realname = contact_realname;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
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

    public String getReply_status_text() {
        return reply_status_text;
    }

    public void setReply_status_text(String reply_status_text) {
        this.reply_status_text = reply_status_text;
    }

    public String getReply_status_color() {
        return reply_status_color;
    }

    public void setReply_status_color(String reply_status_color) {
        this.reply_status_color = reply_status_color;
    }
}
