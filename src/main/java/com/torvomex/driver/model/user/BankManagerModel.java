/*
 * Holds one bank card record as mutable String fields with plain accessors and no validation or
 * derived values. It implements Serializable, so an instance can be written with Java object
 * serialization. The default serialized form is built from the field names and types, so renaming,
 * removing or retyping a field changes what existing serialized data maps to.
 */
package com.torvomex.driver.model.user;

import java.io.Serializable;

public class BankManagerModel implements Serializable {

    private String bankcard_id;

    /**
     * Independent of card_no_value; nothing here derives one from the other, so whoever builds the
     * object must set both.
     */
    private String card_no;

    private String bank_name;

    private String bank_icon;

    private String background_image;

    /**
     * Set separately from show_status_text; the code and its display text are not kept in step
     * here.
     */
    private String show_status;

    private String show_status_text;

    private String realname;

    /**
     * Text, not a date; any expiry check must parse it first and treat null as unset.
     */
    private String expire_time;

    /**
     * Flag-like values kept as Strings, so a caller tests them by text comparison and must treat
     * null as unset rather than false.
     */
    private String default_status;

    private String is_owner;

    private String card_no_value;

    private String id_number;

    public String getCard_no_value() {
        return card_no_value;
    }

    public void setCard_no_value(String card_no_value) {
        this.card_no_value = card_no_value;
    }

    public String getId_number() {
        return id_number;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    public String getIs_owner() {
        return is_owner;
    }

    public void setIs_owner(String is_owner) {
        this.is_owner = is_owner;
    }

    public String getDefault_status() {
        return default_status;
    }

    public void setDefault_status(String default_status) {
        this.default_status = default_status;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getBankcard_id() {
        return bankcard_id;
    }

    public void setBankcard_id(String bankcard_id) {
        this.bankcard_id = bankcard_id;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_icon() {
        return bank_icon;
    }

    public void setBank_icon(String bank_icon) {
        this.bank_icon = bank_icon;
    }

    public String getBackground_image() {
        return background_image;
    }

    public void setBackground_image(String background_image) {
        this.background_image = background_image;
    }

    public String getShow_status() {
        return show_status;
    }

    public void setShow_status(String show_status) {
        this.show_status = show_status;
    }

    public String getShow_status_text() {
        return show_status_text;
    }

    public void setShow_status_text(String show_status_text) {
        this.show_status_text = show_status_text;
    }
}
