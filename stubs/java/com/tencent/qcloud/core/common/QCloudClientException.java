package com.tencent.qcloud.core.common;

/**
 * Stand-in for qcloud core's QCloudClientException (com.tencent.qcloud.core.common): a client-side
 * failure. Written for this project from its callers.
 */
public class QCloudClientException extends Exception {

    public QCloudClientException(String message) {
        super(message);
    }

    public QCloudClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
