/*
 * Holds a query's deduct status, price and query id, each as a String. The doc sample gives 1, 10
 * and 300001234; these are stored as text and must be parsed before any arithmetic.
 */
package com.torvomex.driver.retrofit.model.service;

public class RequestCerQueryModel {

    /**
     * deduct_status : 1
     * price : 10
     * query_id : 300001234
     */

    private String deduct_status;
    private String price;
    private String query_id;

    public String getDeduct_status() {
        return deduct_status;
    }

    public void setDeduct_status(String deduct_status) {
        this.deduct_status = deduct_status;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuery_id() {
        return query_id;
    }

    public void setQuery_id(String query_id) {
        this.query_id = query_id;
    }
}
