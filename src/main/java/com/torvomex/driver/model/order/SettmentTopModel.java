/*
 * Holds two amounts, freight and pay_freight, as text with a getter and setter each; both read
 * null until set, and nothing here relates one to the other.
 */
package com.torvomex.driver.model.order;

public class SettmentTopModel {
    private String freight;

    private String pay_freight;

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getPay_freight() {
        return pay_freight;
    }

    public void setPay_freight(String pay_freight) {
        this.pay_freight = pay_freight;
    }
}
