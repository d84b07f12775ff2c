package com.baidu.ocr.sdk.model;

/** Stand-in for BankCardResult (com.baidu.ocr.sdk.model, Baidu OCR SDK): recognised bank card fields (never produced here). Written for this project from its callers. */
public class BankCardResult {
    private String bankCardNumber;
    private String bankName;

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public String getBankName() {
        return bankName;
    }
}
