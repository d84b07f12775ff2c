package com.baidu.ocr.sdk.model;

import java.io.File;

/** Stand-in for BankCardParams (com.baidu.ocr.sdk.model, Baidu OCR SDK): the image to recognise. Written for this project from its callers. */
public class BankCardParams {
    private File imageFile;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }
}
