/*
 * Holds one bank card as read-only strings. It is Serializable so the whole object can go into an
 * Intent extra or Bundle, which works because every field is a String.
 */
package com.torvomex.driver.retrofit.model;

import java.io.Serializable;

/** A bank card of the user. */
public class MyBankCard implements Serializable {

    private String bankcard_id;
    private String bank_name;
    private String bank_icon;
    private String background_image;
    /**
     * Kept as text, so leading zeros survive. Mask or format it at display time.
     */
    private String card_no;
    private String realname;
    private String expire_time;
    /**
     * show_status is the code and show_status_text is its ready-made display text.
     */
    private String show_status;
    private String show_status_text;

    public String getBankcard_id() {
        return bankcard_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_icon() {
        return bank_icon;
    }

    public String getBackground_image() {
        return background_image;
    }

    public String getCard_no() {
        return card_no;
    }

    public String getRealname() {
        return realname;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getShow_status() {
        return show_status;
    }

    public String getShow_status_text() {
        return show_status_text;
    }
}
