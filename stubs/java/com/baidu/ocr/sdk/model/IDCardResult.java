package com.baidu.ocr.sdk.model;

/** Stand-in for IDCardResult (com.baidu.ocr.sdk.model, Baidu OCR SDK): recognised ID card fields (never produced here). Written for this project from its callers. */
public class IDCardResult {
    private Word name;
    private Word idNumber;

    public Word getName() {
        return name;
    }

    public Word getIdNumber() {
        return idNumber;
    }
}
