package com.baidu.ocr.sdk.exception;

/** Stand-in for OCRError (com.baidu.ocr.sdk.exception, Baidu OCR SDK): the error an OCR call answers with. Written for this project from its callers. */
public class OCRError extends Exception {
    public static final int SERVICE_ERROR = 283505;
    public static final int ACCESS_TOKEN_ERROR = 283501;

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
