/*
 * Immutable event carrying one string, type, set once in the constructor and returned unchanged.
 */
package com.torvomex.driver.retrofit.model.event;

/** A community post was published. */
public class PublishDynamicEvent {

    private String type;

    public PublishDynamicEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
