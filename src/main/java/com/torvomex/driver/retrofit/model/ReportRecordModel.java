/*
 * Holds one row of a report list: report id, driver and vehicle, creation time and a status given
 * as text plus a color string, all stored as given.
 */
package com.torvomex.driver.retrofit.model;

public class ReportRecordModel {

    private String plate_number;
    private String driver_real_name;
    /**
     * report_id is the one identifier in a row; unlike ReportDetailModel there are no content or
     * image fields.
     */
    private String report_id;
    private String show_nickname;
    private String create_time;
    /**
     * Status is held only as display text and color here, with no raw report_status field as in
     * ReportDetailModel.
     */
    private String report_status_text;
    /**
     * report_status_color is a raw string; it is not parsed into a color value, so a bad value
     * only shows up where a caller parses it.
     */
    private String report_status_color;

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getDriver_real_name() {
        return driver_real_name;
    }

    public void setDriver_real_name(String driver_real_name) {
        this.driver_real_name = driver_real_name;
    }

    public String getReport_id() {
        return report_id;
    }

    public void setReport_id(String report_id) {
        this.report_id = report_id;
    }

    public String getShow_nickname() {
        return show_nickname;
    }

    public void setShow_nickname(String show_nickname) {
        this.show_nickname = show_nickname;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getReport_status_text() {
        return report_status_text;
    }

    public void setReport_status_text(String report_status_text) {
        this.report_status_text = report_status_text;
    }

    public String getReport_status_color() {
        return report_status_color;
    }

    public void setReport_status_color(String report_status_color) {
        this.report_status_color = report_status_color;
    }
}
