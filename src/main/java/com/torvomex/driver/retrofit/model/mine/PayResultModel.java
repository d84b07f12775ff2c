package com.torvomex.driver.retrofit.model.mine;

/** Payment status query result. */
public class PayResultModel {

    private String pay_status;

    public String getPay_status() {
        return pay_status;
    }
}
