/*
 * Immutable event whose only value is the index of the picked recharge package.
 */
package com.torvomex.driver.retrofit.model.event;

/** Recharge package picked. */
public class ConsignorRechargeClickEvent {

    private int position;

    public ConsignorRechargeClickEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
