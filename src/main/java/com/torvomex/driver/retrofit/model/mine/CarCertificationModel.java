/*
 * Holds a vehicle certification record as seventeen String fields, each with a getter and setter
 * that store and return the reference unchanged. Every field also appears by the same name in
 * CarDetailModel, which adds names, registration details and audit remarks. The classes share no
 * supertype, so moving data between them is a field-by-field copy. Nothing here validates, trims
 * or converts values.
 */
package com.torvomex.driver.retrofit.model.mine;

public class CarCertificationModel {

    /**
     * Category and length are held as ids only; unlike CarDetailModel, there are no matching
     * display-name fields here.
     */
    private String vehicle_length_id;
    private String vehicle_category_id;
    /**
     * Load is a String, not a number, so arithmetic or comparison requires parsing and handling of
     * null or non-numeric text.
     */
    private String load;
    private String owner;
    private String phone;
    private String plate_number;
    /**
     * nfc_id and nfc_tag are two separate fields, and nothing here ties one to the other.
     */
    private String nfc_id;
    /**
     * Status is an unparsed string, and no allowed values are defined or enforced in this class.
     */
    private String status;
    private String taxpayer_identity;
    private String taxpayer_bank_card;
    /**
     * The fields from here on are plain strings, and this class does not load, check or upload
     * anything they name.
     */
    private String transportation_cert;
    private String vehicle_license_main;
    private String vehicle_license_front;
    private String vehicle_license_back;
    private String vehicle_registration;
    private String nfc_tag;
    private String affiliation_agreement;

    public String getVehicle_length_id() {
        return vehicle_length_id;
    }

    public void setVehicle_length_id(String vehicle_length_id) {
        this.vehicle_length_id = vehicle_length_id;
    }

    public String getVehicle_category_id() {
        return vehicle_category_id;
    }

    public void setVehicle_category_id(String vehicle_category_id) {
        this.vehicle_category_id = vehicle_category_id;
    }

    public String getLoad() {
        return load;
    }

    public void setLoad(String load) {
        this.load = load;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getNfc_id() {
        return nfc_id;
    }

    public void setNfc_id(String nfc_id) {
        this.nfc_id = nfc_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTaxpayer_identity() {
        return taxpayer_identity;
    }

    public void setTaxpayer_identity(String taxpayer_identity) {
        this.taxpayer_identity = taxpayer_identity;
    }

    public String getTaxpayer_bank_card() {
        return taxpayer_bank_card;
    }

    public void setTaxpayer_bank_card(String taxpayer_bank_card) {
        this.taxpayer_bank_card = taxpayer_bank_card;
    }

    /**
     * The accessors are declared in a different order from the fields, with the
     * transportation_cert accessors after the license ones, but each behaves as the same
     * pass-through.
     */
    public String getVehicle_license_main() {
        return vehicle_license_main;
    }

    public void setVehicle_license_main(String vehicle_license_main) {
        this.vehicle_license_main = vehicle_license_main;
    }

    public String getVehicle_license_front() {
        return vehicle_license_front;
    }

    public void setVehicle_license_front(String vehicle_license_front) {
        this.vehicle_license_front = vehicle_license_front;
    }

    public String getVehicle_license_back() {
        return vehicle_license_back;
    }

    public void setVehicle_license_back(String vehicle_license_back) {
        this.vehicle_license_back = vehicle_license_back;
    }

    public String getTransportation_cert() {
        return transportation_cert;
    }

    public void setTransportation_cert(String transportation_cert) {
        this.transportation_cert = transportation_cert;
    }

    public String getVehicle_registration() {
        return vehicle_registration;
    }

    public void setVehicle_registration(String vehicle_registration) {
        this.vehicle_registration = vehicle_registration;
    }

    public String getNfc_tag() {
        return nfc_tag;
    }

    /**
     * Like every setter here, this one accepts null and overwrites the previous value without any
     * check.
     */
    public void setNfc_tag(String nfc_tag) {
        this.nfc_tag = nfc_tag;
    }

    public String getAffiliation_agreement() {
        return affiliation_agreement;
    }

    public void setAffiliation_agreement(String affiliation_agreement) {
        this.affiliation_agreement = affiliation_agreement;
    }
}
