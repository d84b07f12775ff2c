/*
 * Empty marker class; with no fields, an instance signals only by its type.
 */
package com.torvomex.driver.retrofit.model.event;

public class AddAlwaysEvent {
}
