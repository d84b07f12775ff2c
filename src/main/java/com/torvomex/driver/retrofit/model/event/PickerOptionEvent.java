package com.torvomex.driver.retrofit.model.event;

/** Option picked in a picker opened by CommonUtils.showSelectOptions: type is the tag passed there. */
public class PickerOptionEvent {

    private int position;
    private String type;

    public PickerOptionEvent(int position, String type) {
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
