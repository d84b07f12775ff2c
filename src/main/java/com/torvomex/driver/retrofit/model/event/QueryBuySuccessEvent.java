/*
 * Carries no payload, so only the class itself distinguishes this signal.
 */
package com.torvomex.driver.retrofit.model.event;

public class QueryBuySuccessEvent {
}
