package com.torvomex.driver.model.order;

/** Answer of submit_receipt; show_tip "1" asks for the pickup success dialog. */
public class SubmitSuccessModel {

    private String show_tip;
    private String tip;
    private String mobile;

    public String getShow_tip() {
        return show_tip;
    }

    public String getTip() {
        return tip;
    }

    public String getMobile() {
        return mobile;
    }
}
