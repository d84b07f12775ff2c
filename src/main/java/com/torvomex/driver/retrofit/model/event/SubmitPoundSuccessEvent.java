package com.torvomex.driver.retrofit.model.event;

/**
 * Has no fields, so an instance signals by its class alone and carries no data.
 */
public class SubmitPoundSuccessEvent {
}
