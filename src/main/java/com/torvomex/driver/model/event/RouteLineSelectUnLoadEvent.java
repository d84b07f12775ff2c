package com.torvomex.driver.model.event;

/** Unloading place picked on a frequent route row. */
public class RouteLineSelectUnLoadEvent {

    private int position;

    public RouteLineSelectUnLoadEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
