package com.tencent.cos.xml.exception;

/**
 * Stand-in for Tencent COS's CosXmlServiceException (com.tencent.cos.xml.exception): an error
 * answered by the COS service. Written for this project from its callers.
 */
public class CosXmlServiceException extends Exception {

    public CosXmlServiceException(String message) {
        super(message);
    }
}
