package com.tencent.cos.xml.exception;

import com.tencent.qcloud.core.common.QCloudClientException;

/**
 * Stand-in for Tencent COS's CosXmlClientException (com.tencent.cos.xml.exception): the upload
 * failed on the client side (no host, I/O error, bad HTTP status). Written for this project from
 * its callers.
 */
public class CosXmlClientException extends QCloudClientException {

    public CosXmlClientException(String message) {
        super(message);
    }

    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
