/*
 * Holds a driver's profile summary: real name, level name and level text, plate number, phone, a
 * name, and driver and vehicle status. Every field is a String with a plain getter and setter.
 * Nothing is computed or checked, so values read back exactly as they were set.
 */
package com.torvomex.driver.retrofit.model.service;

public class CommunicateMineModel {

    /**
     * driver_level_name : 黄金
     * name : 自由行
     * driver_status : 201
     * vehicle_status : 301
     */

    private String driver_realname;
    private String driver_level_name;
    private String plate_number;
    private String name;
    /**
     * The raw driver status code, sampled as 201. Its label and colour live in driver_status_text
     * and driver_status_color, which are set separately; the class does not keep them in step with
     * this code.
     */
    private String driver_status;
    /**
     * Sampled as 301. It is paired the same way with vehicle_status_text and vehicle_status_color,
     * each set on its own.
     */
    private String vehicle_status;
    private String phone;
    private String driver_status_text;
    private String vehicle_status_text;
    /**
     * A colour held as a String, so a view must parse it before use. Its format is not checked
     * here.
     */
    private String driver_status_color;
    private String vehicle_status_color;
    /**
     * Independent of driver_level_name: both level fields exist side by side, and neither is
     * derived from the other.
     */
    private String level_text;

    public String getLevel_text() {
        return level_text;
    }

    public void setLevel_text(String level_text) {
        this.level_text = level_text;
    }

    public String getDriver_status_text() {
        return driver_status_text;
    }

    public void setDriver_status_text(String driver_status_text) {
        this.driver_status_text = driver_status_text;
    }

    public String getDriver_status_color() {
        return driver_status_color;
    }

    public void setDriver_status_color(String driver_status_color) {
        this.driver_status_color = driver_status_color;
    }

    public String getVehicle_status_text() {
        return vehicle_status_text;
    }

    public void setVehicle_status_text(String vehicle_status_text) {
        this.vehicle_status_text = vehicle_status_text;
    }

    public String getVehicle_status_color() {
        return vehicle_status_color;
    }

    public void setVehicle_status_color(String vehicle_status_color) {
        this.vehicle_status_color = vehicle_status_color;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDriver_realname() {
        return driver_realname;
    }

    public void setDriver_realname(String driver_realname) {
        this.driver_realname = driver_realname;
    }

    public String getDriver_level_name() {
        return driver_level_name;
    }

    public void setDriver_level_name(String driver_level_name) {
        this.driver_level_name = driver_level_name;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
}
