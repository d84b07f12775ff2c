/*
 * Represents one order in a list: id, creation time, status code with its label and color, contact
 * name and phone, and source and destination text. It carries the same nine fields as the start of
 * ConsignorVehicleSourceOrderDetailModel, without the note, vehicle names or tips. Neither class
 * extends the other, so one cannot stand in for the other and data moves between them field by
 * field.
 */
package com.torvomex.driver.retrofit.model.consignor;

public class ConsignorVehicleSourceOrderModel {
    private String vehicle_source_order_id;
    private String create_time;
    /**
     * order_status is the raw code as text, so branching on it needs string comparison; for
     * example, "1".equals(getOrder_status()) also copes with a null status.
     */
    private String order_status;
    private String contact_realname;
    /**
     * contact_phone stays a String, so a number such as "0123" keeps its leading zero.
     */
    private String contact_phone;
    private String source_text;
    private String destination_text;
    private String order_status_text;
    /**
     * Each setter changes only its own field, so updating order_status_text leaves
     * order_status_color unchanged, and the two can drift apart unless both are set.
     */
    private String order_status_color;

    public String getVehicle_source_order_id() {
        return vehicle_source_order_id;
    }

    public void setVehicle_source_order_id(String vehicle_source_order_id) {
        this.vehicle_source_order_id = vehicle_source_order_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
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

    public String getOrder_status_text() {
        return order_status_text;
    }

    public void setOrder_status_text(String order_status_text) {
        this.order_status_text = order_status_text;
    }

    public String getOrder_status_color() {
        return order_status_color;
    }

    public void setOrder_status_color(String order_status_color) {
        this.order_status_color = order_status_color;
    }
}
