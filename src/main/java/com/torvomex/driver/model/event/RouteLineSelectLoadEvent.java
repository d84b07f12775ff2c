package com.torvomex.driver.model.event;

/** Loading place picked on a frequent route row. */
public class RouteLineSelectLoadEvent {

    private int position;

    public RouteLineSelectLoadEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
