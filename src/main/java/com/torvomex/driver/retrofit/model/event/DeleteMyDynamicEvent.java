/*
 * Holds no data, so posting one conveys only that this type occurred.
 */
package com.torvomex.driver.retrofit.model.event;

public class DeleteMyDynamicEvent {
}
