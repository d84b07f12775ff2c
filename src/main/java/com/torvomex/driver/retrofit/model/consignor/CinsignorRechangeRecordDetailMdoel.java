/*
 * Carries one record's display data as Strings: an id, a number label, an amount, a creation time,
 * and status and type labels. The class has no logic beyond plain getters and setters.
 */
package com.torvomex.driver.retrofit.model.consignor;

public class CinsignorRechangeRecordDetailMdoel {
    private String number_text;
    /**
     * The amount stays text: "10.50" comes back exactly as set, with no rounding. A caller that
     * does arithmetic must parse it and handle null or non-numeric values.
     */
    private String pay_amount;
    private String create_time;
    private String pay_status_text;
    private String pay_type_text;
    private String recharge_order_id;

    public String getRecharge_order_id() {
        return recharge_order_id;
    }

    public void setRecharge_order_id(String recharge_order_id) {
        this.recharge_order_id = recharge_order_id;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public String getNumber_text() {
        return number_text;
    }

    public void setNumber_text(String number_text) {
        this.number_text = number_text;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPay_status_text() {
        return pay_status_text;
    }

    public void setPay_status_text(String pay_status_text) {
        this.pay_status_text = pay_status_text;
    }

    public String getPay_type_text() {
        return pay_type_text;
    }

    public void setPay_type_text(String pay_type_text) {
        this.pay_type_text = pay_type_text;
    }
}
