/*
 * One consignor recharge record as read-only strings: order id, quantity text, amount paid,
 * payment status and creation time.
 */
package com.torvomex.driver.retrofit.model.consignor;

/** Consignor recharge record list item. */
public class CinsignorRechangeRecordItemMdoel {

    private String recharge_order_id;
    private String number_text;
    private String pay_amount;
    /**
     * Already display text, and no separate status code comes with it.
     */
    private String pay_status_text;
    private String create_time;

    public String getRecharge_order_id() {
        return recharge_order_id;
    }

    public String getNumber_text() {
        return number_text;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public String getPay_status_text() {
        return pay_status_text;
    }

    public String getCreate_time() {
        return create_time;
    }
}
