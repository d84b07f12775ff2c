package com.torvomex.driver.retrofit.model.event;

/** A payment finished: type names what was paid. */
public class PaySuccessTypeEvent {

    private String type;

    public PaySuccessTypeEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
