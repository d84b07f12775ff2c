package com.esign.esignsdk.data;

/**
 * Stand-in for the e-sign SDK's AuthEvent (com.esign.esignsdk.data): the result of the signing
 * page, posted on org.greenrobot.eventbus.EventBus. Written for this project from its callers.
 */
public class AuthEvent {

    public String result;

    public AuthEvent(String result) {
        this.result = result;
    }
}
