/*
 * One recharge package. It is Serializable so it can travel in an Intent or Bundle, which works
 * because each field is a String.
 */
package com.torvomex.driver.retrofit.model.consignor;

import java.io.Serializable;

/** Consignor recharge package. */
public class ConsignorRechageListModel implements Serializable {

    private String recharge_category_id;
    private String number_text;
    private String price;

    public String getRecharge_category_id() {
        return recharge_category_id;
    }

    public String getNumber_text() {
        return number_text;
    }

    public String getPrice() {
        return price;
    }
}
