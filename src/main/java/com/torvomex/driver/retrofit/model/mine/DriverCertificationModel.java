/*
 * Carries a driver's certification record as read-only Strings: a status, identity fields and
 * several document fields. Nothing here checks or converts the values, so the caller interprets
 * status codes, dates and document references.
 */
package com.torvomex.driver.retrofit.model.mine;

/** Driver certification data. */
public class DriverCertificationModel {

    private String status;
    private String realname;
    private String id_number;
    private String id_face;
    private String id_back;
    private String driver_license_face;
    /**
     * The end time is a String rather than a parsed date, so any expiry check must parse it first.
     */
    private String driver_license_end_time;
    private String qualification_certificate_img;

    public String getStatus() {
        return status;
    }

    public String getRealname() {
        return realname;
    }

    public String getId_number() {
        return id_number;
    }

    public String getId_face() {
        return id_face;
    }

    public String getId_back() {
        return id_back;
    }

    public String getDriver_license_face() {
        return driver_license_face;
    }

    public String getDriver_license_end_time() {
        return driver_license_end_time;
    }

    public String getQualification_certificate_img() {
        return qualification_certificate_img;
    }
}
