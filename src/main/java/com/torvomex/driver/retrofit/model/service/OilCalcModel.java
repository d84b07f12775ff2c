/*
 * Holds the price figures for an oil card order as Strings: an order id, an original price, a
 * benefit price and a price. Numbers stay as text, so any arithmetic needs parsing first.
 */
package com.torvomex.driver.retrofit.model.service;

public class OilCalcModel {

    /**
     * oilcard_order_id : 7
     * original_price : 6
     * benefit_price : 2
     */

    private String oilcard_order_id;
    private String original_price;
    private String benefit_price;
    /**
     * Has no doc sample. The class never derives it from original_price and benefit_price; it
     * returns only what setPrice stored.
     */
    private String price;

    public String getOilcard_order_id() {
        return oilcard_order_id;
    }

    public void setOilcard_order_id(String oilcard_order_id) {
        this.oilcard_order_id = oilcard_order_id;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getBenefit_price() {
        return benefit_price;
    }

    public void setBenefit_price(String benefit_price) {
        this.benefit_price = benefit_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
