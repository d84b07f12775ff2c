/*
 * Holds the tracking view of one transport: flags for images, video, invoice and a status check,
 * times, vehicle status, ids and a support phone, plus an ordered list of ListBean location
 * entries. All values are strings except the list, and accessors pass them through unchanged.
 */
package com.torvomex.driver.retrofit.model;

import java.util.List;

public class TransportTrackModel {

    /**
     * is_image, is_video and is_invoice are flag strings; nothing here converts them to booleans,
     * so the caller compares the text.
     */
    private String is_image;
    private String alct_status_check;
    private String is_video;
    private String is_invoice;
    private String create_time;
    private String estimate_time;
    private String vehicle_status;
    /**
     * list stays null until setList runs, so callers must check for null before iterating; an
     * empty list and null are different states.
     */
    private List<ListBean> list;
    private String transport_id;
    private String transport_no;
    private String cs_phone;

    public String getIs_image() {
        return is_image;
    }

    public void setIs_image(String is_image) {
        this.is_image = is_image;
    }

    public String getAlct_status_check() {
        return alct_status_check;
    }

    public void setAlct_status_check(String alct_status_check) {
        this.alct_status_check = alct_status_check;
    }

    public String getIs_video() {
        return is_video;
    }

    public void setIs_video(String is_video) {
        this.is_video = is_video;
    }

    public String getIs_invoice() {
        return is_invoice;
    }

    public void setIs_invoice(String is_invoice) {
        this.is_invoice = is_invoice;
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

    public String getCs_phone() {
        return cs_phone;
    }

    public void setCs_phone(String cs_phone) {
        this.cs_phone = cs_phone;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getEstimate_time() {
        return estimate_time;
    }

    public void setEstimate_time(String estimate_time) {
        this.estimate_time = estimate_time;
    }

    public String getVehicle_status() {
        return vehicle_status;
    }

    public void setVehicle_status(String vehicle_status) {
        this.vehicle_status = vehicle_status;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by
     * every other holder of this model.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the given list reference without copying; later changes to that list show through
     * getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested type, so entries can be created without an outer TransportTrackModel; each
     * pairs a location title with its time, both as strings.
     */
    public static class ListBean {

        private String location_title;
        private String location_time;

        public String getLocation_title() {
            return location_title;
        }

        public void setLocation_title(String location_title) {
            this.location_title = location_title;
        }

        public String getLocation_time() {
            return location_time;
        }

        public void setLocation_time(String location_time) {
            this.location_time = location_time;
        }
    }
}
