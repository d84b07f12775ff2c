package com.torvomex.driver.model.event;

/** Clear pressed on a frequent route row. */
public class RouteLineClearEvent {

    private int position;

    public RouteLineClearEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
