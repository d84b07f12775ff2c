package com.baidu.ocr.sdk.model;

/** Stand-in for OcrResponseResult (com.baidu.ocr.sdk.model, Baidu OCR SDK): the raw JSON of a recognition (never produced here). Written for this project from its callers. */
public class OcrResponseResult {
    private String jsonRes;

    public String getJsonRes() {
        return jsonRes;
    }
}
