package com.torvomex.driver.retrofit.model.event;

/** Set-default pressed on a bank card row. */
public class SetDefBankEvent {

    private int position;

    public SetDefBankEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
