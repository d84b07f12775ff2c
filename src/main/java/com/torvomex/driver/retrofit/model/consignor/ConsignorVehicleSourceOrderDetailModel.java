/*
 * Holds the full details of one vehicle source order: id, creation time, status code with its
 * label and color, contact name and phone, note, vehicle length and category names, source and
 * destination text, and a tips string. It has the nine fields of ConsignorVehicleSourceOrderModel
 * plus four more: note, the two vehicle names and tips. Every field is a String, set only through
 * its setter and read back unchanged, and null until set.
 */
package com.torvomex.driver.retrofit.model.consignor;

public class ConsignorVehicleSourceOrderDetailModel {
    private String vehicle_source_order_id;
    private String create_time;
    /**
     * order_status, order_status_text and order_status_color are stored independently and no
     * method keeps them consistent, so changing the status code does not update its label or
     * color.
     */
    private String order_status;
    private String contact_realname;
    private String contact_phone;
    private String note;
    private String vehicle_length_name;
    private String vehicle_category_name;
    private String source_text;
    private String destination_text;
    /**
     * tips is free text with no length or format rule; an unset value is null, not an empty
     * string.
     */
    private String tips;
    private String order_status_text;
    /**
     * The color is kept as a String, so the code that draws with it must parse it and must handle
     * null.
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

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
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

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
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
