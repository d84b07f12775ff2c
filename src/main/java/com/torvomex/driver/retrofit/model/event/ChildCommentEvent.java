package com.torvomex.driver.retrofit.model.event;

/** Replies changed on the reply page; type tells which list to refresh. */
public class ChildCommentEvent {

    private String type;

    public ChildCommentEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
