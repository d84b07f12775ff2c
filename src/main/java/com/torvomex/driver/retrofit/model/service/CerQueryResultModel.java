package com.torvomex.driver.retrofit.model.service;

/** One line of a certificate query result. */
public class CerQueryResultModel {

    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
