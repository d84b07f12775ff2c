/*
 * Empty class in the event package that conveys nothing beyond its type.
 */
package com.torvomex.driver.retrofit.model.event;

public class LoginTypeEvent {

}
