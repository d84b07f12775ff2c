/*
 * Read-only holder for the user's fields, all strings: the token, contact and identity data,
 * location parts, several status codes, score, balance, info_ratio and the photo reference. No
 * constructor or setters exist, so each field is null unless it is set reflectively.
 */
package com.torvomex.driver.model.user;

/**
 * The signed-in user as login, register and user_info return it. UserInfoUtils keeps these values,
 * and MyApplication's getters read them back.
 */
public class UserModel {
    private String token;
    private String phone;
    private String realname;
    private String idcard;
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * status, fp_status and driver_status are separate codes held as text; compare them with
     * equals, not ==.
     */
    private String status;
    private String score;
    private String fp_status;
    private String driver_status;
    private String info_ratio;
    /**
     * balance and score are text, so any arithmetic needs parsing and must handle null or
     * non-numeric values.
     */
    private String balance;
    private String profile_photos;

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealname() {
        return realname;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getStatus() {
        return status;
    }

    public String getScore() {
        return score;
    }

    public String getFp_status() {
        return fp_status;
    }

    public String getDriver_status() {
        return driver_status;
    }

    public String getInfo_ratio() {
        return info_ratio;
    }

    public String getBalance() {
        return balance;
    }

    public String getProfile_photos() {
        return profile_photos;
    }
}
