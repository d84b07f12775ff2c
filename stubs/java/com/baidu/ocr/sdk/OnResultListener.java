package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

/** Stand-in for OnResultListener (com.baidu.ocr.sdk, Baidu OCR SDK): receives an OCR answer or an error. Written for this project from its callers. */
public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
