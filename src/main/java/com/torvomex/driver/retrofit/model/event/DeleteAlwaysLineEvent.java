package com.torvomex.driver.retrofit.model.event;

/** Delete pressed on a frequent route row. */
public class DeleteAlwaysLineEvent {

    private int position;

    public DeleteAlwaysLineEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
