/*
 * Holds a full vehicle record as thirty String fields behind pass-through getters and setters. It
 * contains all of CarCertificationModel's fields and every CarManagerModel field except
 * vehicle_id, and adds display names, registration and licence data and an audit remark. None of
 * these classes share a supertype, so data moves between them only by copying fields. No accessor
 * validates, converts or defaults a value, so null and empty strings reach callers exactly as
 * stored.
 */
package com.torvomex.driver.retrofit.model.mine;

public class CarDetailModel {

    /**
     * Owner and phone are free strings, and no format check is applied to the phone number.
     */
    private String owner;
    private String phone;
    private String plate_number;
    /**
     * Length and category ids are kept alongside separate name fields below, and nothing keeps an
     * id and its name in step.
     */
    private String vehicle_length_id;
    private String vehicle_category_id;
    /**
     * Load stays a String, so callers must parse it before any numeric use.
     */
    private String load;
    private String standard_vehicle_type;
    /**
     * This audit remark text also appears in CarManagerModel and is stored and returned as given.
     */
    private String remark_audit;
    private String vehicle_registration_certificate_no;
    /**
     * The expiry date is an unformatted string, so date comparison needs parsing and a plan for
     * null or malformed values.
     */
    private String transport_license_expire_date;
    private String transport_license_no;
    private String affiliated_enterprise;
    private String usage;
    private String engine_number;
    private String brand;
    /**
     * nfc_id and nfc_tag are independent fields, and no link between them is enforced here.
     */
    private String nfc_id;
    /**
     * length_name and vehicle_length_name are two distinct fields with their own accessors and can
     * hold different values.
     */
    private String length_name;
    private String vehicle_category_name;
    private String vehicle_length_name;
    private String taxpayer_identity;
    private String taxpayer_bank_card;
    /**
     * The fields from here through affiliation_agreement match CarCertificationModel by name, and
     * this class only stores them.
     */
    private String vehicle_license_main;
    private String vehicle_license_front;
    private String vehicle_license_back;
    private String transportation_cert;
    private String vehicle_registration;
    private String nfc_tag;
    private String affiliation_agreement;
    /**
     * This field mixes camel and snake case, and its accessors follow that exact spelling:
     * getVehicleIdentity_code and setVehicleIdentity_code.
     */
    private String vehicleIdentity_code;
    /**
     * Status is an unparsed string with no enumerated values defined here.
     */
    private String status;

    /**
     * The accessors appear in a different order from the fields, starting with vehicle_length_name
     * and remark_audit; the order has no effect on behaviour.
     */
    public String getVehicle_length_name() {
        return vehicle_length_name;
    }

    public void setVehicle_length_name(String vehicle_length_name) {
        this.vehicle_length_name = vehicle_length_name;
    }

    public String getRemark_audit() {
        return remark_audit;
    }

    public void setRemark_audit(String remark_audit) {
        this.remark_audit = remark_audit;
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

    public String getStandard_vehicle_type() {
        return standard_vehicle_type;
    }

    /**
     * The value is stored and returned as-is, and no mapping from standard_vehicle_type to the
     * category id is done.
     */
    public void setStandard_vehicle_type(String standard_vehicle_type) {
        this.standard_vehicle_type = standard_vehicle_type;
    }

    public String getVehicle_registration_certificate_no() {
        return vehicle_registration_certificate_no;
    }

    public void setVehicle_registration_certificate_no(String vehicle_registration_certificate_no) {
        this.vehicle_registration_certificate_no = vehicle_registration_certificate_no;
    }

    public String getTransport_license_expire_date() {
        return transport_license_expire_date;
    }

    public void setTransport_license_expire_date(String transport_license_expire_date) {
        this.transport_license_expire_date = transport_license_expire_date;
    }

    public String getTransport_license_no() {
        return transport_license_no;
    }

    public void setTransport_license_no(String transport_license_no) {
        this.transport_license_no = transport_license_no;
    }

    public String getAffiliated_enterprise() {
        return affiliated_enterprise;
    }

    public void setAffiliated_enterprise(String affiliated_enterprise) {
        this.affiliated_enterprise = affiliated_enterprise;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getEngine_number() {
        return engine_number;
    }

    public void setEngine_number(String engine_number) {
        this.engine_number = engine_number;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * This accessor for vehicleIdentity_code sits between brand and nfc_id and, like the rest,
     * returns the stored reference unchanged.
     */
    public String getVehicleIdentity_code() {
        return vehicleIdentity_code;
    }

    public void setVehicleIdentity_code(String vehicleIdentity_code) {
        this.vehicleIdentity_code = vehicleIdentity_code;
    }

    public String getNfc_id() {
        return nfc_id;
    }

    public void setNfc_id(String nfc_id) {
        this.nfc_id = nfc_id;
    }

    /**
     * This returns length_name, not vehicle_length_name, so callers needing a length label must
     * choose which of the two to read.
     */
    public String getLength_name() {
        return length_name;
    }

    public void setLength_name(String length_name) {
        this.length_name = length_name;
    }

    public String getVehicle_category_name() {
        return vehicle_category_name;
    }

    public void setVehicle_category_name(String vehicle_category_name) {
        this.vehicle_category_name = vehicle_category_name;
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

    public void setNfc_tag(String nfc_tag) {
        this.nfc_tag = nfc_tag;
    }

    public String getAffiliation_agreement() {
        return affiliation_agreement;
    }

    public void setAffiliation_agreement(String affiliation_agreement) {
        this.affiliation_agreement = affiliation_agreement;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The setter overwrites the previous status with any value, including null.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
