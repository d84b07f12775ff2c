package com.torvomex.driver.model.event;

/** Set-default pressed on a bank card row. */
public class SetDefaultBankEvent {

    private int position;

    public SetDefaultBankEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
