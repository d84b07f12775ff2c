/*
 * One selectable oil card amount: the id to send back and the title to display.
 */
package com.torvomex.driver.retrofit.model;

/** Oil card amount option. */
public class OilCardQuotaModel {

    private String oilcard_money_id;
    private String title;

    public String getOilcard_money_id() {
        return oilcard_money_id;
    }

    public String getTitle() {
        return title;
    }
}
