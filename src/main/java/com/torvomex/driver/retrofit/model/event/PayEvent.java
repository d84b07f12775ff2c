package com.torvomex.driver.retrofit.model.event;

/** WeChat pay result: code 1 = success, 2 = failed, 3 = cancelled. */
public class PayEvent {

    private int code;
    private String msg;

    public PayEvent(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }
}
