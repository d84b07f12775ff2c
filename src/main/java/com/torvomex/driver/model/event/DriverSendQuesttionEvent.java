package com.torvomex.driver.model.event;

/** A suggested question the driver taps in the service chat. */
public class DriverSendQuesttionEvent {

    private String text;

    public DriverSendQuesttionEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
