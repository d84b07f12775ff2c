/*
 * Fieldless marker event; receiving an instance is the whole signal.
 */
package com.torvomex.driver.model.event;

public class HideContractEvent {
}
