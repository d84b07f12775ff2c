/*
 * Fieldless type whose instances carry meaning solely through their class identity.
 */
package com.torvomex.driver.retrofit.model.event;

public class CancelFollowPersonEvent {
}
