package com.torvomex.driver.retrofit.model.event;

/** Pickup or unloading step done: status 1 to 5. */
public class PickUpStatusEventModel {

    public int status;

    public PickUpStatusEventModel(int status) {
        this.status = status;
    }
}
