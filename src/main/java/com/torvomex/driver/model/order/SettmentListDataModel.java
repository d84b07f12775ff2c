/*
 * Holds one list row as plain mutable state, with a getter and setter per field and no logic. It
 * repeats most OrderListModel fields and adds total_freight and total_freight_color. It lacks
 * wlhy_app_id, wlhy_app_security, wlhy_enterprise_sender_code and wlhy_environment. Every field
 * but vehicle_status is a String that reads null until set. With no shared supertype, the two
 * classes change independently.
 */
package com.torvomex.driver.model.order;

/**
 * Not a subclass of OrderListModel, so code that accepts an OrderListModel cannot take this type;
 * moving data between the two means copying fields one by one.
 */
public class SettmentListDataModel {
    private String transport_id;

    /**
     * An amount kept as text; nothing here does arithmetic on it, so sums or comparisons need
     * parsing first, and null means unset rather than zero.
     */
    private String total_freight;

    /**
     * Set separately from total_freight; no code ties the color to the amount's value, so changing
     * the amount leaves the color as it was.
     */
    private String total_freight_color;

    private String transport_no;

    private String transport_status;

    /**
     * Reads 0 until set and is the one field here that cannot be null, so 0 also covers the
     * never-set case.
     */
    private int vehicle_status;

    private String source_city;

    private String source_district;

    private String destination_city;

    private String destination_district;

    /**
     * Text only; callers sorting rows by time must parse it, since string order follows time order
     * only for fixed-width, most-significant-first formats.
     */
    private String create_time;

    private String source;

    private String source_company_name;

    private String destination;

    private String destination_company_name;

    private String edit_button_text;

    private String upload_button_text;

    /**
     * Independent of transport_status and of the two status color fields; a caller updating the
     * status must set each of them to keep the row consistent.
     */
    private String transport_status_title;

    private String transport_status_text_color;

    private String transport_status_bg_color;

    private String transport_channel;

    /**
     * A String despite the is_ prefix, so null means unset and any yes/no reading depends on the
     * text compared against.
     */
    private String is_invoice_text;

    /**
     * Also a String; null when absent, with its on/off meaning left to the caller's comparison.
     */
    private String switch_wlhy;

    private String driver_real_name;

    private String plate_number;

    private String serial_number;

    private String wlhy_remark;

    private String contract_status;//合同状态
    private String contract_url;//合同链接

    public String getTotal_freight_color() {
        return total_freight_color;
    }

    public void setTotal_freight_color(String total_freight_color) {
        this.total_freight_color = total_freight_color;
    }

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

    public String getTransport_status() {
        return transport_status;
    }

    public void setTransport_status(String transport_status) {
        this.transport_status = transport_status;
    }

    public int getVehicle_status() {
        return vehicle_status;
    }

    public void setVehicle_status(int vehicle_status) {
        this.vehicle_status = vehicle_status;
    }

    public String getSource_city() {
        return source_city;
    }

    public void setSource_city(String source_city) {
        this.source_city = source_city;
    }

    public String getSource_district() {
        return source_district;
    }

    public void setSource_district(String source_district) {
        this.source_district = source_district;
    }

    public String getDestination_city() {
        return destination_city;
    }

    public void setDestination_city(String destination_city) {
        this.destination_city = destination_city;
    }

    public String getDestination_district() {
        return destination_district;
    }

    public void setDestination_district(String destination_district) {
        this.destination_district = destination_district;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource_company_name() {
        return source_company_name;
    }

    public void setSource_company_name(String source_company_name) {
        this.source_company_name = source_company_name;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getDestination_company_name() {
        return destination_company_name;
    }

    public void setDestination_company_name(String destination_company_name) {
        this.destination_company_name = destination_company_name;
    }

    public String getEdit_button_text() {
        return edit_button_text;
    }

    public void setEdit_button_text(String edit_button_text) {
        this.edit_button_text = edit_button_text;
    }

    public String getUpload_button_text() {
        return upload_button_text;
    }

    public void setUpload_button_text(String upload_button_text) {
        this.upload_button_text = upload_button_text;
    }

    public String getTransport_status_title() {
        return transport_status_title;
    }

    public void setTransport_status_title(String transport_status_title) {
        this.transport_status_title = transport_status_title;
    }

    public String getTransport_status_text_color() {
        return transport_status_text_color;
    }

    public void setTransport_status_text_color(String transport_status_text_color) {
        this.transport_status_text_color = transport_status_text_color;
    }

    public String getTransport_status_bg_color() {
        return transport_status_bg_color;
    }

    public void setTransport_status_bg_color(String transport_status_bg_color) {
        this.transport_status_bg_color = transport_status_bg_color;
    }

    public String getTransport_channel() {
        return transport_channel;
    }

    public void setTransport_channel(String transport_channel) {
        this.transport_channel = transport_channel;
    }

    public String getIs_invoice_text() {
        return is_invoice_text;
    }

    public void setIs_invoice_text(String is_invoice_text) {
        this.is_invoice_text = is_invoice_text;
    }

    public String getSwitch_wlhy() {
        return switch_wlhy;
    }

    public void setSwitch_wlhy(String switch_wlhy) {
        this.switch_wlhy = switch_wlhy;
    }

    public String getDriver_real_name() {
        return driver_real_name;
    }

    public void setDriver_real_name(String driver_real_name) {
        this.driver_real_name = driver_real_name;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public String getWlhy_remark() {
        return wlhy_remark;
    }

    public void setWlhy_remark(String wlhy_remark) {
        this.wlhy_remark = wlhy_remark;
    }

    public String getContract_status() {
        return contract_status;
    }

    public void setContract_status(String contract_status) {
        this.contract_status = contract_status;
    }

    public String getContract_url() {
        return contract_url;
    }

    public void setContract_url(String contract_url) {
        this.contract_url = contract_url;
    }


    /**
     * Returns the stored text as is; a caller needing a number must parse it and handle null or
     * non-numeric text.
     */
    public String getTotal_freight() {
        return total_freight;
    }

    public void setTotal_freight(String total_freight) {
        this.total_freight = total_freight;
    }
}
