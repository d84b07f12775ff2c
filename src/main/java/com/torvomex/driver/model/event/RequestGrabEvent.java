package com.torvomex.driver.model.event;

/** Grab button pressed on a goods row. */
public class RequestGrabEvent {

    private int position;

    public RequestGrabEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
