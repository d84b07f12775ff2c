/*
 * Immutable event carrying only the index of the picked option, read back with getPosition.
 */
package com.torvomex.driver.retrofit.model.event;

/** Oil card amount option picked. */
public class CheckOilQuatoEvent {

    private int position;

    public CheckOilQuatoEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
