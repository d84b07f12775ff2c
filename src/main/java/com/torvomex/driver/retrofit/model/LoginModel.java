/*
 * Carries the user's identity, licence status and account figures as read-only strings filled by
 * reflection. Each getter returns null when the reply lacks its key.
 */
package com.torvomex.driver.retrofit.model;

/**
 * The signed-in user as login, register and userInfo return it. UserInfoUtils keeps these values,
 * and MyApplication's getters read them back.
 */
public class LoginModel {
    /**
     * Handed out by the server. This class only stores and returns it, and checks nothing.
     */
    private String token;
    private String phone;
    /** "0" no identity chosen yet, "1" driver, "2" consignor */
    private String use_role;
    private String user_id;
    private String user_name;
    private String profile;
    private String gender;
    private String id_number;
    private String province;
    private String city;
    private String district;
    private String address;
    private String driver_number;
    /**
     * A date kept as received text, not parsed, so compare it as a date only after parsing.
     */
    private String driver_end_time;
    /**
     * driver_status and vehicle_status are raw codes kept as strings, and no meaning is mapped
     * here.
     */
    private String driver_status;
    private String vehicle_status;
    /**
     * coupon_count, balance and score are strings. Parse them before comparing or adding, since a
     * null or empty value fails numeric parsing.
     */
    private String coupon_count;
    private String balance;
    private String score;
    private String btk_yy_service_id;

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Returns the raw code string. Compare it with equals, not ==, and expect null when the key
     * was absent.
     */
    public String getUse_role() {
        return use_role;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getProfile() {
        return profile;
    }

    public String getGender() {
        return gender;
    }

    public String getId_number() {
        return id_number;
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

    public String getDriver_number() {
        return driver_number;
    }

    public String getDriver_end_time() {
        return driver_end_time;
    }

    public String getDriver_status() {
        return driver_status;
    }

    public String getVehicle_status() {
        return vehicle_status;
    }

    public String getCoupon_count() {
        return coupon_count;
    }

    public String getBalance() {
        return balance;
    }

    public String getScore() {
        return score;
    }

    public String getBtk_yy_service_id() {
        return btk_yy_service_id;
    }
}
