/*
 * Holds a reservation summary as eight String fields with plain getters and setters. Its fields
 * are a subset of MyReserveDetailModel's, without the contact details or the reply status text and
 * color. The two classes are unrelated in type, so converting between them means copying field by
 * field. No value is checked or converted.
 */
package com.torvomex.driver.retrofit.model.goods;

public class MyReserveModel {

    private String order_number;
    /**
     * create_time and expect_time are kept as strings, so comparing or sorting them needs parsing
     * by the caller.
     */
    private String create_time;
    private String expect_time;
    private String note;
    private String reply_status;
    private String source_text;
    private String destination_text;
    private String vehicle_source_id;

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

    /**
     * The setter stores null or any string unchanged.
     */
    public void setReply_status(String reply_status) {
        this.reply_status = reply_status;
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
