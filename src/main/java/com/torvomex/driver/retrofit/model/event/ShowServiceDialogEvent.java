package com.torvomex.driver.retrofit.model.event;

/**
 * Stateless class, so two instances differ only by object identity, never by content.
 */
public class ShowServiceDialogEvent {
}
