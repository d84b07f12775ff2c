/*
 * Carries one transport job entry as strings: route, cargo, vehicle size and load requirements,
 * navigation data, button texts and states, and region codes. It implements Serializable so a
 * whole entry can be passed as one object. Two constructors exist: the empty one leaves every
 * field null, and the fourteen-argument one fills only the fields declared together on the first
 * field line.
 */
package com.torvomex.driver.retrofit.model;

import java.io.Serializable;

/**
 * 司机端作业列表信息
 */

public  class MyTransportListModel implements Serializable {
    /**
     * These fourteen fields match, in order, the parameters of the long constructor. With no
     * serialVersionUID declared, the JVM derives one from the class shape, so adding or removing
     * any field changes it and a copy serialized before the change fails to read back with
     * InvalidClassException.
     */
    private String transport_id,transport_status,create_time,is_ping,source_province,source_city,source_district,
            destination_province,destination_city,destination_district,number,category_name,phone,comname;
    /**
     * The coordinate is one string; it is not split into latitude and longitude here.
     */
    private String nav_location;//坐标
    /**
     * Vehicle size, axle count and load limits are strings with no unit attached in this class, so
     * a caller must know the unit used by whoever sets them.
     */
    private String vehicle_length;//货车长度
    private String vehicle_width;//货车宽度
    private String vehicle_height;//货车高度
    private String vehicle_axletree;//货车总轴数
    private String vehicle_load;//货车载重
    private String vehicle_type;//货车车型
    /**
     * load_all, show_nav_params and info_fee_pay_button_status are flag strings that nothing here
     * converts to booleans.
     */
    private String load_all;//是否整车
    private String plate_number;//车辆号
    private String show_nav_params;//是否显示导航参数
    /**
     * vehicle_status_text and vehicle_status are set and read independently; changing one does not
     * update the other.
     */
    private String vehicle_status_text;//车况要求
    private String vehicle_status;//车况要求
    private String contact_button_text;//联系货主按钮文本
    private String info_fee_pay_button_status;//信息费支付按钮状态

    public String getContact_button_text() {
        return contact_button_text;
    }

    public void setContact_button_text(String contact_button_text) {
        this.contact_button_text = contact_button_text;
    }

    public String getVehicle_status_text() {
        return vehicle_status_text;
    }

    public void setVehicle_status_text(String vehicle_status_text) {
        this.vehicle_status_text = vehicle_status_text;
    }

    public String getVehicle_status() {
        return vehicle_status;
    }

    public void setVehicle_status(String vehicle_status) {
        this.vehicle_status = vehicle_status;
    }

    public String getInfo_fee_pay_button_status() {
        return info_fee_pay_button_status;
    }

    public void setInfo_fee_pay_button_status(String info_fee_pay_button_status) {
        this.info_fee_pay_button_status = info_fee_pay_button_status;
    }

    /**
     * Fields from here on are declared between accessors rather than in the block above; they are
     * still ordinary instance fields and part of the serialized form.
     */
    private String switch_wlhy;

    public String getSwitch_wlhy() {
        return switch_wlhy;
    }

    public void setSwitch_wlhy(String switch_wlhy) {
        this.switch_wlhy = switch_wlhy;
    }

    /**
     * transport_no and serial_number are independent of transport_id; none of the three is derived
     * from another.
     */
    private String transport_no;

    public String getTransport_no() {
        return transport_no;
    }

    public void setTransport_no(String transport_no) {
        this.transport_no = transport_no;
    }

    private String serial_number;

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    private String pickup_country_subdivision_code;//装货地行政区划代码

    public String getPickup_country_subdivision_code() {
        return pickup_country_subdivision_code;
    }

    public void setPickup_country_subdivision_code(String pickup_country_subdivision_code) {
        this.pickup_country_subdivision_code = pickup_country_subdivision_code;
    }

    private String unload_country_subdivision_code;//目的地行政区划代码

    public String getUnload_country_subdivision_code() {
        return unload_country_subdivision_code;
    }

    public void setUnload_country_subdivision_code(String unload_country_subdivision_code) {
        this.unload_country_subdivision_code = unload_country_subdivision_code;
    }

    public String getShow_nav_params() {
        return show_nav_params;
    }

    public void setShow_nav_params(String show_nav_params) {
        this.show_nav_params = show_nav_params;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public String getLoad_all() {
        return load_all;
    }

    public void setLoad_all(String load_all) {
        this.load_all = load_all;
    }

    public String getVehicle_load() {
        return vehicle_load;
    }

    public void setVehicle_load(String vehicle_load) {
        this.vehicle_load = vehicle_load;
    }

    public String getVehicle_length() {
        return vehicle_length;
    }

    public void setVehicle_length(String vehicle_length) {
        this.vehicle_length = vehicle_length;
    }

    public String getVehicle_width() {
        return vehicle_width;
    }

    public void setVehicle_width(String vehicle_width) {
        this.vehicle_width = vehicle_width;
    }

    public String getVehicle_height() {
        return vehicle_height;
    }

    public void setVehicle_height(String vehicle_height) {
        this.vehicle_height = vehicle_height;
    }

    public String getVehicle_axletree() {
        return vehicle_axletree;
    }

    public void setVehicle_axletree(String vehicle_axletree) {
        this.vehicle_axletree = vehicle_axletree;
    }

    public String getTransport_status() {
        return transport_status;
    }

    public void setTransport_status(String transport_status) {
        this.transport_status = transport_status;
    }

    public String getNav_location() {
        return nav_location;
    }

    public void setNav_location(String nav_location) {
        this.nav_location = nav_location;
    }

    public String getTransport_id() {
        return transport_id;
    }

    public void setTransport_id(String transport_id) {
        this.transport_id = transport_id;
    }

    // 与 transport_status 共用同一字段
    public String getStatus() {
        return transport_status;
    }

    /**
     * Last write wins between this and setTransport_status: setTransport_status("2") followed by
     * setStatus("3") leaves both getters returning "3".
     */
    public void setStatus(String transport_status) {
        this.transport_status = transport_status;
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

    /**
     * number is a string like every other field; nothing here parses it as a count.
     */
    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getComname() {
        return comname;
    }

    public void setComname(String comname) {
        this.comname = comname;
    }

    /**
     * Leaves every field null, so any field read before its setter runs returns null.
     */
    public MyTransportListModel() {
        super();
    }

    /**
     * Fills only the fourteen fields from the first field line; nav_location, the vehicle fields,
     * plate_number, the button fields, switch_wlhy, transport_no, serial_number and the region
     * codes stay null until their setters run.
     */
    public MyTransportListModel(String transport_id, String transport_status, String create_time, String is_ping, String source_province, String source_city, String source_district, String destination_province, String destination_city, String destination_district, String number, String category_name, String phone, String comname) {
        super();
        this.transport_id = transport_id;
        this.transport_status = transport_status;
        this.create_time = create_time;
        this.is_ping = is_ping;
        this.source_province = source_province;
        this.source_city = source_city;
        this.source_district = source_district;
        this.destination_province = destination_province;
        this.destination_city = destination_city;
        this.destination_district = destination_district;
        this.number = number;
        this.category_name = category_name;
        this.phone = phone;
        this.comname = comname;
    }
}
