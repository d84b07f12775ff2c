/*
 * Carries the full detail of one transport job as plain strings: ids and status, freight amounts,
 * pickup and delivery addresses with contacts, times, fees, region codes and a few flags. Each
 * getter returns its field unchanged and each setter stores its argument unchanged, with no
 * parsing, defaults or checks, so a field never set stays null. Unlike MyTransportListModel it
 * does not implement Serializable, so Java serialization of an instance fails with
 * NotSerializableException.
 */
package com.torvomex.driver.retrofit.model;

public class MyTransportDetailModel {

    /**
     * transport_id, transport_no, number and serial_number are four separate fields with no link
     * kept between them; setting one leaves the others as they were.
     */
    private String transport_id;
    /**
     * Both the raw status and its display text are held, and they are not kept in step: setting
     * transport_status does not change transport_status_text.
     */
    private String transport_status;
    private String transport_status_text;
    private String create_time;
    /**
     * is_ping is a string, not a boolean, so callers compare the text value themselves.
     */
    private String is_ping;
    /**
     * Freight amounts stay as strings; total_freight is not computed from unit_freight, so the two
     * can disagree if only one is set.
     */
    private String unit_freight;
    private String total_freight;
    private String ru_number;
    private String plate_number;
    /**
     * The pickup address is split into province, city, district and street address, plus a
     * separate location string that is not parsed into coordinates here.
     */
    private String source_province;
    private String source_city;
    private String source_district;
    private String source_address;
    private String source_location;
    /**
     * Mirrors the five source fields for the delivery end, in the same order.
     */
    private String destination_province;
    private String destination_city;
    private String destination_district;
    private String destination_address;
    private String destination_location;
    private String number;
    private String transport_no;
    /**
     * Contact name and phone for each end; none of them are validated or formatted.
     */
    private String source_real_name;
    private String source_phone;
    private String destination_real_name;
    private String destination_phone;
    private String goods_category_title;
    /**
     * Time fields are raw strings; no date parsing or time zone handling happens in this class.
     */
    private String estimate_time;
    private String dao_time;
    private String comname;
    private String cs_phone;
    /**
     * info_fee is kept as text like the freight fields, so null and an empty string are both
     * possible and stay distinct.
     */
    private String info_fee;
    /**
     * agreement_url is stored as given; it is not checked to be a well-formed address.
     */
    private String agreement_url;
    /**
     * Region codes for the unload and pickup ends are stored apart from the province, city and
     * district names, and nothing checks that the codes and names agree.
     */
    private String unload_country_subdivision_code;
    private String pickup_country_subdivision_code;
    private String serial_number;
    /**
     * switch_wlhy and vehicle_status are flag-like strings whose values are not interpreted here.
     */
    private String switch_wlhy;
    private String vehicle_status;

    /**
     * Accessors for the last fields declared come first; their order has no effect on behavior.
     */
    public String getVehicle_status() {
        return vehicle_status;
    }

    public void setVehicle_status(String vehicle_status) {
        this.vehicle_status = vehicle_status;
    }

    public String getSwitch_wlhy() {
        return switch_wlhy;
    }

    public void setSwitch_wlhy(String switch_wlhy) {
        this.switch_wlhy = switch_wlhy;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public String getPickup_country_subdivision_code() {
        return pickup_country_subdivision_code;
    }

    public void setPickup_country_subdivision_code(String pickup_country_subdivision_code) {
        this.pickup_country_subdivision_code = pickup_country_subdivision_code;
    }

    public String getUnload_country_subdivision_code() {
        return unload_country_subdivision_code;
    }

    public void setUnload_country_subdivision_code(String unload_country_subdivision_code) {
        this.unload_country_subdivision_code = unload_country_subdivision_code;
    }

    public String getAgreement_url() {
        return agreement_url;
    }

    public void setAgreement_url(String agreement_url) {
        this.agreement_url = agreement_url;
    }

    public String getInfo_fee() {
        return info_fee;
    }

    public void setInfo_fee(String info_fee) {
        this.info_fee = info_fee;
    }

    public String getTransport_id() {
        return transport_id;
    }

    public void setTransport_id(String transport_id) {
        this.transport_id = transport_id;
    }

    public String getTransport_status() {
        return transport_status;
    }

    public void setTransport_status(String transport_status) {
        this.transport_status = transport_status;
    }

    public String getTransport_status_text() {
        return transport_status_text;
    }

    public void setTransport_status_text(String transport_status_text) {
        this.transport_status_text = transport_status_text;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getIs_ping() {
        return is_ping;
    }

    public void setIs_ping(String is_ping) {
        this.is_ping = is_ping;
    }

    public String getUnit_freight() {
        return unit_freight;
    }

    public void setUnit_freight(String unit_freight) {
        this.unit_freight = unit_freight;
    }

    /**
     * Returns the stored text as is; callers that sum or compare amounts must parse it and handle
     * null or non-numeric text.
     */
    public String getTotal_freight() {
        return total_freight;
    }

    public void setTotal_freight(String total_freight) {
        this.total_freight = total_freight;
    }

    public String getRu_number() {
        return ru_number;
    }

    public void setRu_number(String ru_number) {
        this.ru_number = ru_number;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getSource_province() {
        return source_province;
    }

    public void setSource_province(String source_province) {
        this.source_province = source_province;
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

    public String getSource_address() {
        return source_address;
    }

    public void setSource_address(String source_address) {
        this.source_address = source_address;
    }

    public String getSource_location() {
        return source_location;
    }

    public void setSource_location(String source_location) {
        this.source_location = source_location;
    }

    public String getDestination_province() {
        return destination_province;
    }

    public void setDestination_province(String destination_province) {
        this.destination_province = destination_province;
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

    public String getDestination_address() {
        return destination_address;
    }

    public void setDestination_address(String destination_address) {
        this.destination_address = destination_address;
    }

    public String getDestination_location() {
        return destination_location;
    }

    public void setDestination_location(String destination_location) {
        this.destination_location = destination_location;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTransport_no() {
        return transport_no;
    }

    public void setTransport_no(String transport_no) {
        this.transport_no = transport_no;
    }

    public String getSource_real_name() {
        return source_real_name;
    }

    public void setSource_real_name(String source_real_name) {
        this.source_real_name = source_real_name;
    }

    public String getSource_phone() {
        return source_phone;
    }

    public void setSource_phone(String source_phone) {
        this.source_phone = source_phone;
    }

    public String getDestination_real_name() {
        return destination_real_name;
    }

    public void setDestination_real_name(String destination_real_name) {
        this.destination_real_name = destination_real_name;
    }

    public String getDestination_phone() {
        return destination_phone;
    }

    public void setDestination_phone(String destination_phone) {
        this.destination_phone = destination_phone;
    }

    public String getGoods_category_title() {
        return goods_category_title;
    }

    public void setGoods_category_title(String goods_category_title) {
        this.goods_category_title = goods_category_title;
    }

    public String getEstimate_time() {
        return estimate_time;
    }

    public void setEstimate_time(String estimate_time) {
        this.estimate_time = estimate_time;
    }

    public String getDao_time() {
        return dao_time;
    }

    public void setDao_time(String dao_time) {
        this.dao_time = dao_time;
    }

    public String getComname() {
        return comname;
    }

    public void setComname(String comname) {
        this.comname = comname;
    }

    public String getCs_phone() {
        return cs_phone;
    }

    public void setCs_phone(String cs_phone) {
        this.cs_phone = cs_phone;
    }
}
