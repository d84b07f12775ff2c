/*
 * Immutable event naming which image list (type) and which index (position) to delete. Both are
 * set once in the constructor.
 */
package com.torvomex.driver.retrofit.model.event;

/** Delete pressed on a pound image. */
public class DeletePoundImageEvent {

    private String type;
    private int position;

    public DeletePoundImageEvent(String type, int position) {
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
