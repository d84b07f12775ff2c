package com.torvomex.driver.retrofit.model.event;

/** Remove pressed on a loading or unloading address row. */
public class AddressReduceEvent {

    private int position;
    private String type;

    public AddressReduceEvent(int position, String type) {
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
