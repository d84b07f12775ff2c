/*
 * One line of a consignor recharge: display text for the quantity and the price kept as a string.
 */
package com.torvomex.driver.retrofit.model.consignor;

/** Item of a consignor recharge record. */
public class CinsignorRechangeItemMdoel {

    private String number_text;
    private String price;

    public String getNumber_text() {
        return number_text;
    }

    public String getPrice() {
        return price;
    }
}
