package com.torvomex.driver.retrofit.model.event;

/**
 * Contains no members, so its only information is which class it is.
 */
public class WithDrawEvent {
}
