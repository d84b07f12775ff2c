package com.torvomex.driver.retrofit.model.event;

/**
 * Empty type with no members, so an instance communicates purely through its class.
 */
public class ShowAppointTip {
}
