package com.torvomex.driver.retrofit.model.event;

/** Receiving address saved (no args), or a row action: type "default", "edit" or "delete". */
public class AddOrEditReceiveSuccessEvent {

    private int position;
    private String type;

    public AddOrEditReceiveSuccessEvent() {
    }

    public AddOrEditReceiveSuccessEvent(int position, String type) {
        this.position = position;
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public String getType() {
        return type;
    }
}
