/*
 * Immutable event carrying only the index of the invoice row acted on.
 */
package com.torvomex.driver.retrofit.model.event;

/** Action on an invoice row. */
public class MyTicketEvent {

    private int position;

    public MyTicketEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
