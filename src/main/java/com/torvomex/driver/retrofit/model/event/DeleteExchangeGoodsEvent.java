package com.torvomex.driver.retrofit.model.event;

/** Action on an exchange record: type "delete", "again" or "refresh". */
public class DeleteExchangeGoodsEvent {

    private int position;
    private String type;

    public DeleteExchangeGoodsEvent(int position, String type) {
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
