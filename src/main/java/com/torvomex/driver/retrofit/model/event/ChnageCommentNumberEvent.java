package com.torvomex.driver.retrofit.model.event;

/** Comment count of a post changed. */
public class ChnageCommentNumberEvent {

    private int position;

    public ChnageCommentNumberEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
