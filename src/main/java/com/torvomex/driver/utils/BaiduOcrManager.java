/*
 * Wraps the Baidu OCR SDK for ID card fronts and bank cards. A start method opens the SDK camera
 * screen, which saves a photo at the FileUtil.getSaveFile path. The matching analyse method later
 * sends that file for recognition and hands the result to a caller callback. The caller's
 * onActivityResult links the two steps through CAMERA_ID_CARD_FRONT and CAMERA_BANK. init fetches
 * the access token with Constant.OCR_AK and Constant.OCR_SK on the same OCR.getInstance(context)
 * that the analyse methods use.
 */
package com.torvomex.driver.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.ui.ocr.FileUtil;

import java.io.File;

public class BaiduOcrManager {

    private static volatile BaiduOcrManager instance = null;
    /**
     * Request codes passed to startActivityForResult; the calling activity compares them in
     * onActivityResult to pick the analyse method to run.
     */
    public static final int CAMERA_ID_CARD_FRONT = 1000;
    public static final int CAMERA_BANK = 2000;

    /**
     * Lazily created singleton with double-checked locking; the volatile field makes the finished
     * instance visible to other threads.
     */
    public static BaiduOcrManager getInstance() {
        if (instance == null) {
            synchronized (ALCTMapApi.class) {
                if (instance == null) {
                    instance = new BaiduOcrManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context){
        // 初始化
        OCR.getInstance(context).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                // 调用成功，返回AccessToken对象
                result.getAccessToken();
                Log.d("flag", "onResult: OCR");
            }

            @Override
            public void onError(OCRError error) {
                // 调用失败，返回OCRError对象
                Log.d("flag", "onError: OCR"+error.getMessage());
            }
        }, context,Constant.OCR_AK,Constant.OCR_SK);

    }

    public  void startScanIdCardFront(Activity activity){
        Intent intent = new Intent(activity, CameraActivity.class);
        // The camera screen writes the photo to this path, and contentType tells it which card
        // kind is being captured.
        intent.putExtra("outputFilePath",
                FileUtil.getSaveFile(MyApplication.instances).getAbsolutePath());
        intent.putExtra("contentType",
                "IDCardFront");
        activity.startActivityForResult(intent, CAMERA_ID_CARD_FRONT);
    }

    public void analyseIdCardData(Context context,ISetIdCardResult iSetIdCardResult){
        IDCardParams param = new IDCardParams();
        // Reads the file written by startScanIdCardFront, so this runs only after that screen
        // returns with CAMERA_ID_CARD_FRONT.
        param.setImageFile(new File(FileUtil.getSaveFile(MyApplication.instances).getAbsolutePath()));
        // 设置身份证正反面
        param.setIdCardSide("front");

        // 调用身份证识别服务
        OCR.getInstance(context).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // 调用成功，返回IDCardResult对象
                if (result!=null){
                    iSetIdCardResult.setData(result);
                }
            }

            @Override
            public void onError(OCRError error) {
                // 调用失败，返回OCRError对象
                ToastUtils.getInstance().toastShow("识别失败");
            }
        });
    }

    public void startScanBankCardFront(Activity activity){
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("outputFilePath",
                FileUtil.getSaveFile(MyApplication.instances).getAbsolutePath());
        intent.putExtra("contentType",
                "bankCard");
        activity.startActivityForResult(intent, CAMERA_BANK);

    }

    public void analyseBankCardData(Context context,ISetBankCardResult iSetBankCardResult){
        BankCardParams param = new BankCardParams();
        // Uses the same FileUtil.getSaveFile call as the ID card flow, so the image analysed is
        // whatever the last scan saved there.
        param.setImageFile(new File(FileUtil.getSaveFile(MyApplication.instances).getAbsolutePath()));
        OCR.getInstance(context).recognizeBankCard(param, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                // 调用成功，返回BankCardResult对象
                if (result!=null){
                    Log.d("flag", "onResult: "+result.getBankName());
                    iSetBankCardResult.setData(result);

                }
            }

            @Override
            public void onError(OCRError error) {
                ToastUtils.getInstance().toastShow("识别失败");
                // 调用失败，返回OCRError对象
            }
        });
    }

    /**
     * Each callback receives one non-null recognition result and is skipped on failure.
     */
    public interface ISetIdCardResult {
        void setData(IDCardResult idCardResult);
    }

    public interface ISetBankCardResult{
        void setData(BankCardResult bankCardResult);
    }

}
