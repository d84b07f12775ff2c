package com.esign.base.net;

/**
 * Stand-in for the e-sign SDK's BaseDTO (com.esign.base.net): a response envelope with success,
 * message and data. Written for this project from its callers.
 */
public class BaseDTO<T> {

    private boolean success;
    private String message;
    private T data;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
