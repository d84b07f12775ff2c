package com.torvomex.driver.retrofit.model.mine;

/** Alipay order string for a payment. */
public class AlipayPayModel {

    private String order_no;
    private String orderstr;

    public String getOrder_no() {
        return order_no;
    }

    public String getOrderstr() {
        return orderstr;
    }
}
