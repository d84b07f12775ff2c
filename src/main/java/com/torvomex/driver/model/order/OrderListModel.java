/*
 * Holds one order row as plain mutable state, with private fields paired with getters and setters
 * that read or overwrite the field directly. There is no validation, conversion or derived value.
 * Apart from vehicle_status, an int that reads 0 until set, every field is a String that reads
 * null until set. Times, colors and flags therefore arrive as text, and any parsing falls to the
 * caller. Status-related display values sit beside the raw transport_status as separate strings,
 * and nothing here keeps them in step.
 */
package com.torvomex.driver.model.order;

/**
 * Most of its fields are repeated in SettmentListDataModel, which does not extend this class, so a
 * field added or renamed here is not reflected there and each class must be edited on its own.
 */
public class OrderListModel
{
    private String transport_id;

    private String transport_no;

    private String transport_status;

    /**
     * The only primitive field in the class: an unset value reads as 0, so a real 0 cannot be told
     * apart from absent, unlike the String fields, which read null.
     */
    private int vehicle_status;

    private String source_city;

    private String source_district;

    private String destination_city;

    private String destination_district;

    /**
     * Kept as text with no parsing here, so a caller that sorts or compares times must parse it
     * first; plain string order matches time order only when the format uses fixed-width parts,
     * most significant first.
     */
    private String create_time;

    /**
     * Separate from source_city and source_district; no code here builds one from the others, so
     * each must be set on its own and may disagree with them.
     */
    private String source;

    private String source_company_name;

    /**
     * Like source, independent of destination_city and destination_district, with nothing keeping
     * them consistent.
     */
    private String destination;

    private String destination_company_name;

    /**
     * Button labels arrive as data; a null or empty value is passed through unchanged, leaving any
     * decision to hide or show a button to the caller.
     */
    private String edit_button_text;

    private String upload_button_text;

    /**
     * Set independently of transport_status; nothing here derives one from the other, so setting
     * one leaves the other unchanged.
     */
    private String transport_status_title;

    /**
     * Stored as raw text with no format check, so a value that a color parser rejects surfaces
     * only where it is finally parsed.
     */
    private String transport_status_text_color;

    private String transport_status_bg_color;

    private String transport_channel;

    /**
     * Despite the is_ prefix this is a String, not a boolean, so its getter is getIs_invoice_text
     * and a null means unset rather than false.
     */
    private String is_invoice_text;

    /**
     * A String rather than a boolean; null when unset, and any on/off meaning depends on the exact
     * text the caller compares against.
     */
    private String switch_wlhy;

    private String driver_real_name;

    private String plate_number;

    private String serial_number;

    private String wlhy_remark;

    public String getWlhy_app_id() {
        return wlhy_app_id;
    }

    public void setWlhy_app_id(String wlhy_app_id) {
        this.wlhy_app_id = wlhy_app_id;
    }

    public String getWlhy_app_security() {
        return wlhy_app_security;
    }

    public void setWlhy_app_security(String wlhy_app_security) {
        this.wlhy_app_security = wlhy_app_security;
    }

    public String getWlhy_enterprise_sender_code() {
        return wlhy_enterprise_sender_code;
    }

    public void setWlhy_enterprise_sender_code(String wlhy_enterprise_sender_code) {
        this.wlhy_enterprise_sender_code = wlhy_enterprise_sender_code;
    }

    public String getWlhy_environment() {
        return wlhy_environment;
    }

    public void setWlhy_environment(String wlhy_environment) {
        this.wlhy_environment = wlhy_environment;
    }

    /**
     * Declared below the accessors that use them; Java resolves field names across the whole class
     * body, so this ordering has no effect on behavior.
     */
    private String wlhy_app_id;
    private String wlhy_app_security;
    private String wlhy_enterprise_sender_code;
    private String wlhy_environment;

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

    private String contract_status;//合同状态
    private String contract_url;//合同链接
    public String getSwitch_wlhy()
    {
        return switch_wlhy;
    }

    public void setSwitch_wlhy(String switch_wlhy)
    {
        this.switch_wlhy = switch_wlhy;
    }

    public String getDriver_real_name()
    {
        return driver_real_name;
    }

    public void setDriver_real_name(String driver_real_name)
    {
        this.driver_real_name = driver_real_name;
    }

    public String getPlate_number()
    {
        return plate_number;
    }

    public void setPlate_number(String plate_number)
    {
        this.plate_number = plate_number;
    }

    public String getSerial_number()
    {
        return serial_number;
    }

    public void setSerial_number(String serial_number)
    {
        this.serial_number = serial_number;
    }

    public String getWlhy_remark()
    {
        return wlhy_remark;
    }

    public void setWlhy_remark(String wlhy_remark)
    {
        this.wlhy_remark = wlhy_remark;
    }


    public String getTransport_id()
    {
        return transport_id;
    }

    public void setTransport_id(String transport_id)
    {
        this.transport_id = transport_id;
    }

    public String getTransport_no()
    {
        return transport_no;
    }

    public void setTransport_no(String transport_no)
    {
        this.transport_no = transport_no;
    }

    public String getTransport_status()
    {
        return transport_status;
    }

    public void setTransport_status(String transport_status)
    {
        this.transport_status = transport_status;
    }

    public int getVehicle_status()
    {
        return vehicle_status;
    }

    public void setVehicle_status(int vehicle_status)
    {
        this.vehicle_status = vehicle_status;
    }

    public String getSource_city()
    {
        return source_city;
    }

    public void setSource_city(String source_city)
    {
        this.source_city = source_city;
    }

    public String getSource_district()
    {
        return source_district;
    }

    public void setSource_district(String source_district)
    {
        this.source_district = source_district;
    }

    public String getDestination_city()
    {
        return destination_city;
    }

    public void setDestination_city(String destination_city)
    {
        this.destination_city = destination_city;
    }

    public String getDestination_district()
    {
        return destination_district;
    }

    public void setDestination_district(String destination_district)
    {
        this.destination_district = destination_district;
    }

    public String getCreate_time()
    {
        return create_time;
    }

    public void setCreate_time(String create_time)
    {
        this.create_time = create_time;
    }

    public String getSource()
    {
        return source;
    }

    public void setSource(String source)
    {
        this.source = source;
    }

    public String getSource_company_name()
    {
        return source_company_name;
    }

    public void setSource_company_name(String source_company_name)
    {
        this.source_company_name = source_company_name;
    }

    public String getDestination()
    {
        return destination;
    }

    public void setDestination(String destination)
    {
        this.destination = destination;
    }

    public String getDestination_company_name()
    {
        return destination_company_name;
    }

    public void setDestination_company_name(String destination_company_name)
    {
        this.destination_company_name = destination_company_name;
    }

    public String getEdit_button_text()
    {
        return edit_button_text;
    }

    public void setEdit_button_text(String edit_button_text)
    {
        this.edit_button_text = edit_button_text;
    }

    public String getUpload_button_text()
    {
        return upload_button_text;
    }

    public void setUpload_button_text(String upload_button_text)
    {
        this.upload_button_text = upload_button_text;
    }

    public String getTransport_status_title()
    {
        return transport_status_title;
    }

    public void setTransport_status_title(String transport_status_title)
    {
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

    public String getTransport_channel()
    {
        return transport_channel;
    }

    public void setTransport_channel(String transport_channel)
    {
        this.transport_channel = transport_channel;
    }

    public String getIs_invoice_text()
    {
        return is_invoice_text;
    }

    public void setIs_invoice_text(String is_invoice_text)
    {
        this.is_invoice_text = is_invoice_text;
    }
}
