/*
 * Serializable, read-only record of a driver's certification: name and ID number, image references
 * for both ID sides, the licence front and the qualification certificate, the licence end time,
 * the reviewer's remark and the review status.
 */
package com.torvomex.driver.model.user;

import java.io.Serializable;

/** Driver certification data; status 0 = under review, 1 = approved, 2 = rejected. */
public class DriverAuthResultModel implements Serializable {

    private String realname;
    private String id_number;
    private String id_face;
    private String id_back;
    private String driver_license_face;
    private String driver_license_end_time;
    private String qualification_certificate_img;
    private String remark_audit;
    /**
     * The only int field, so when absent it defaults to 0, the same value as under review; the
     * string fields default to null.
     */
    private int status;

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

    public String getRemark_audit() {
        return remark_audit;
    }

    public int getStatus() {
        return status;
    }
}
