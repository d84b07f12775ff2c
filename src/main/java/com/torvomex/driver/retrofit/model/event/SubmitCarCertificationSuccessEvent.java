package com.torvomex.driver.retrofit.model.event;

/**
 * Holds nothing, so code handling it can branch only on its type.
 */
public class SubmitCarCertificationSuccessEvent {
}
