package com.torvomex.driver.retrofit.model.event;

/** Remove pressed on a feedback image. */
public class SuggestEvent {

    private int position;

    public SuggestEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
