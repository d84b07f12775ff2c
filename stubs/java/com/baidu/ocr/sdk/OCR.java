package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

/** Stand-in for OCR (com.baidu.ocr.sdk, Baidu OCR SDK): the recognition host can't be reached, so every call answers onError on the main thread and the app's manual-entry path runs. Written for this project from its callers. */
public class OCR {
    private static OCR instance;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /**
     * The key pair is ignored and no token is fetched, unlike the Baidu OCR SDK, which asks its
     * service for a token.
     */
    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        fail(listener, OCRError.ACCESS_TOKEN_ERROR, "OCR授权服务不可用");
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        fail(listener, OCRError.SERVICE_ERROR, "识别服务不可用");
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        fail(listener, OCRError.SERVICE_ERROR, "识别服务不可用");
    }

    public void recognizeDrivingLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        fail(listener, OCRError.SERVICE_ERROR, "识别服务不可用");
    }

    public void recognizeVehicleLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        fail(listener, OCRError.SERVICE_ERROR, "识别服务不可用");
    }

    /**
     * Every call in this class ends here, so onResult is never called; the Baidu OCR SDK sends the
     * image to its service and can answer onResult.
     */
    private static void fail(final OnResultListener<?> listener, final int code, final String msg) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new OCRError(code, msg));
            }
        });
    }
}
