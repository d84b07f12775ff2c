/*
 * Fieldless marker, so all instances are interchangeable and hold no payload.
 */
package com.torvomex.driver.retrofit.model.event;

public class OpenMsgActivityEvent {
}
