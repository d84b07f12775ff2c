/*
 * Holds one receiving address as read-only Strings. The class is Serializable and every field is a
 * String, so a whole instance can be written with Java serialization, for example into an Intent
 * extra.
 */
package com.torvomex.driver.retrofit.model.mine;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** Receiving address; defaultX "1" marks the default address. */
public class MyReceiveAddressModel implements Serializable {

    private String id;
    private String contact_name;
    private String contact_phone;
    private String province;
    private String city;
    private String district;
    private String address;
    @SerializedName("default")
    private String defaultX;

    public String getId() {
        return id;
    }

    public String getContact_name() {
        return contact_name;
    }

    public String getContact_phone() {
        return contact_phone;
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

    public String getDefaultX() {
        return defaultX;
    }
}
