/*
 * Holds one account statement line as read-only strings. The coded fields trade_type and
 * trans_status each come with a _text twin that is already display text.
 */
package com.torvomex.driver.retrofit.model;

/** Account statement item. */
public class AccountDetailModel {

    /**
     * amount is text, so parse it before any arithmetic.
     */
    private String amount;
    private String create_time;
    private String trade_type;
    private String trade_type_text;
    private String trans_status;
    private String trans_status_text;

    public String getAmount() {
        return amount;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getTrade_type() {
        return trade_type;
    }

    public String getTrade_type_text() {
        return trade_type_text;
    }

    public String getTrans_status() {
        return trans_status;
    }

    public String getTrans_status_text() {
        return trans_status_text;
    }
}
