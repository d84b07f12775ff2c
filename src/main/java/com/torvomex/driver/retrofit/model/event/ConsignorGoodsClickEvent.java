package com.torvomex.driver.retrofit.model.event;

/** Action on a published goods row: type "edit", "delete" or "success". */
public class ConsignorGoodsClickEvent {

    private String type;
    private int position;

    public ConsignorGoodsClickEvent(String type, int position) {
        this.type = type;
        this.position = position;
    }

    public String getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }
}
