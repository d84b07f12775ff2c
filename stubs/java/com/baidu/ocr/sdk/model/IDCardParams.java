package com.baidu.ocr.sdk.model;

import java.io.File;

/** Stand-in for IDCardParams (com.baidu.ocr.sdk.model, Baidu OCR SDK): the ID card image and which side it shows. Written for this project from its callers. */
public class IDCardParams {
    public static final String ID_CARD_SIDE_FRONT = "front";
    public static final String ID_CARD_SIDE_BACK = "back";

    private File imageFile;
    private String idCardSide;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public void setIdCardSide(String idCardSide) {
        this.idCardSide = idCardSide;
    }
}
