/*
 * Holds the full view of one report: who filed it, when, the vehicle, the text content, an image
 * path and its status, all as strings passed through unchanged.
 */
package com.torvomex.driver.retrofit.model;

public class ReportDetailModel {

    private String driver_real_name;
    private String create_time;
    /**
     * report_status and report_status_text are separate fields; setting one leaves the other
     * unchanged, so a caller updating the status must set both.
     */
    private String report_status;
    private String content;
    /**
     * image_path holds one string and is not split or checked here.
     */
    private String image_path;
    private String plate_number;
    /**
     * show_nickname sits beside driver_real_name; this class does not choose between them, so
     * which one is displayed is up to the caller.
     */
    private String show_nickname;
    private String report_status_text;

    public String getDriver_real_name() {
        return driver_real_name;
    }

    public void setDriver_real_name(String driver_real_name) {
        this.driver_real_name = driver_real_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getReport_status() {
        return report_status;
    }

    public void setReport_status(String report_status) {
        this.report_status = report_status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getShow_nickname() {
        return show_nickname;
    }

    public void setShow_nickname(String show_nickname) {
        this.show_nickname = show_nickname;
    }

    public String getReport_status_text() {
        return report_status_text;
    }

    public void setReport_status_text(String report_status_text) {
        this.report_status_text = report_status_text;
    }
}
