package com.baidu.ocr.sdk.model;

/** Stand-in for AccessToken (com.baidu.ocr.sdk.model, Baidu OCR SDK): the OCR service token (never issued here). Written for this project from its callers. */
public class AccessToken {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
