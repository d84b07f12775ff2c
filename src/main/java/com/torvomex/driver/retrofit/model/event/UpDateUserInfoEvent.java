package com.torvomex.driver.retrofit.model.event;

/**
 * Empty marker type whose instances hold no values to read.
 */
public class UpDateUserInfoEvent {
}
