package com.torvomex.driver.model.event;

/** Click on an address row: type is "edit", "delete" or "default". */
public class AddressItemClickEvent {

    private int position;
    private String type;

    public AddressItemClickEvent(int position, String type) {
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
