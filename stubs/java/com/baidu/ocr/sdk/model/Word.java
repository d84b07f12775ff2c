package com.baidu.ocr.sdk.model;

/** Stand-in for Word (com.baidu.ocr.sdk.model, Baidu OCR SDK): one recognised text field; toString() gives the text. Written for this project from its callers. */
public class Word {
    private String words = "";

    public String getWords() {
        return words;
    }

    @Override
    public String toString() {
        return words;
    }
}
