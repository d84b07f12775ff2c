package com.tencent.cos.xml.model;

/**
 * Stand-in for Tencent COS's CosXmlResult (com.tencent.cos.xml.model): result of a request; the
 * accessUrl is where the uploaded object can be read. Written for this project from its callers.
 */
public class CosXmlResult {

    public int httpCode;
    public String accessUrl;
}
