package com.baidu.location;

/** Stand-in for BDLocation (com.baidu.location, Baidu Location SDK): one position fix with its address parts. Written for this project from its callers. */
public class BDLocation {
    /** Network fix. */
    public static final int TypeNetWorkLocation = 161;

    int locType;
    double latitude;
    double longitude;
    float direction;
    String province = "";
    String city = "";
    String district = "";
    String street = "";
    String streetNumber = "";
    String addrStr = "";

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getDirection() {
        return direction;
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

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
