package com.tencent.cos.xml.model;

/**
 * Stand-in for Tencent COS's CosXmlRequest (com.tencent.cos.xml.model): the request a result
 * belongs to. Written for this project from its callers.
 */
public class CosXmlRequest {

    private final String bucket;
    private final String cosPath;

    public CosXmlRequest(String bucket, String cosPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
    }
}
