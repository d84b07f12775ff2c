/*
 * Wraps a single contact phone String, null until set, stored as text so leading zeros and symbols
 * are kept.
 */
package com.torvomex.driver.retrofit.model.consignor;

public class ConsignoContactPhoneModel {
    private String contact_phone;

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }
}
