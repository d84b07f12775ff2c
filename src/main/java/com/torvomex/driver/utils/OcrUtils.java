/*
 * Drives Baidu OCR for ID cards, bank cards and vehicle licences in two steps per document. A
 * start method opens the SDK's CameraActivity with a content type and a request code, showing a
 * confirmation dialog first when camera permission is missing. The calling activity then receives
 * the result under that code and calls the matching analyse method. Every capture and every
 * analysis use the single path from FileUtil.getSaveFile, so an analysis reads whichever image was
 * captured last.
 */
package com.torvomex.driver.utils;

import android.Manifest;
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
import com.google.gson.Gson;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.model.common.CarResult;
import com.torvomex.driver.ui.ocr.FileUtil;
import com.torvomex.driver.model.common.RecognizeService;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;

public class OcrUtils {
    private static volatile OcrUtils instance;
    private static Context mContext;
    /**
     * Request codes for startActivityForResult; CAMERA_BANK and CAMERA_OTHERS_BANK launch the same
     * bank-card capture and differ only in code, so the caller can route the two results apart.
     */
    public static final int CAMERA_ID_CARD_FRONT = 1000;


    public static final int CAMERA_BANK = 2000;
    public static final int CAMERA_OTHERS_BANK = 1111;
    public static final int CAMERA_GENERAL = 3000;


    public static OcrUtils getInstance() {
        if (instance == null) {
            synchronized (OcrUtils.class) {
                if (instance == null) {
                    instance = new OcrUtils();
                    // The application context is stored alongside the instance when it is first
                    // created.
                    mContext = MyApplication.getInstances();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化OCR
     */

    public void init(Context con) {
        // Sets up the shared OCR instance from the AK/SK pair; the token arrives asynchronously,
        // and success or failure is only logged, so callers get no signal of either.
        OCR.getInstance(con).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                accessToken.getAccessToken();
                Log.d("flag", "onResult: OCR");
            }

            @Override
            public void onError(OCRError ocrError) {
                Log.d("flag", "onError: OCR" + ocrError.getMessage());
            }
        }, con, Constant.OCR_AK, Constant.OCR_SK);
    }


    // 扫描识别  --- 身份证正面
    public void startScanIdCardFront(Activity con) {

        // Without camera permission a confirmation dialog appears first, and its callback launches
        // the same camera intent as the other branch, so the two branches must be kept identical.
        if (!AndPermission.hasPermission(con, Manifest.permission.CAMERA)) {
            CustomDialogManager.getInstance().showWormConformDialog(con, "扫描需要访问相机信息，请授权访问相机权限", view -> {
                // 设置参数
                Intent intent = new Intent(con, CameraActivity.class);
                // CameraActivity writes the captured image to this path, which analyseIdCardData
                // later reads.
                intent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(MyApplication.instances).getAbsolutePath());
                intent.putExtra("contentType",
                        "IDCardFront");
                con.startActivityForResult(intent, CAMERA_ID_CARD_FRONT);
            });
        } else {
            // 设置参数
            Intent intent = new Intent(con, CameraActivity.class);
            intent.putExtra("outputFilePath",
                    FileUtil.getSaveFile(MyApplication.instances).getAbsolutePath());
            intent.putExtra("contentType",
                    "IDCardFront");
            con.startActivityForResult(intent, CAMERA_ID_CARD_FRONT);
        }


    }

    // 解析身份证正面
    public void analyseIdCardData(Context con, ISetIdCardResult iSetIdCardResult) {

        IDCardParams param = new IDCardParams();
        // Reads the file the last capture wrote, so call this after the CAMERA_ID_CARD_FRONT
        // result arrives.
        param.setImageFile(new File(FileUtil.getSaveFile(MyApplication.instances).getAbsolutePath()));
        // 设置身份证正反面
        param.setIdCardSide("front");

        OCR.getInstance(con).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    // A null result triggers neither the callback nor a toast, so the caller hears
                    // nothing.
                    iSetIdCardResult.setData(result);
                }
            }

            @Override
            public void onError(OCRError error) {


                // On failure the caller's callback is not invoked; only a toast is shown.
                ToastUtils.getInstance().toastShow("识别失败");

            }
        });
    }

    public interface ISetIdCardResult {
        void setData(IDCardResult result);
    }


    // 扫描银行卡
    public void startScanBankCardFront(Activity con) {
        // Same flow as the ID card scan, but with content type bankCard and code CAMERA_BANK.
        if (!AndPermission.hasPermission(con, Manifest.permission.CAMERA)) {
            CustomDialogManager.getInstance().showWormConformDialog(con, "扫描需要访问相机信息，请授权访问相机权限", view -> {
                // 设置参数
                Intent intent = new Intent(con, CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(MyApplication.instances).getAbsolutePath());
                intent.putExtra("contentType",
                        "bankCard");
                con.startActivityForResult(intent, CAMERA_BANK);
            });
        } else {
            // 设置参数
            Intent intent = new Intent(con, CameraActivity.class);
            intent.putExtra("outputFilePath",
                    FileUtil.getSaveFile(MyApplication.instances).getAbsolutePath());
            intent.putExtra("contentType",
                    "bankCard");
            con.startActivityForResult(intent, CAMERA_BANK);
        }
    }

    // 扫描银行卡 -- 其他人
    public void startOthersScanBankCardFront(Activity con) {
        // Differs from startScanBankCardFront only in the request code CAMERA_OTHERS_BANK.
        if (!AndPermission.hasPermission(con, Manifest.permission.CAMERA)) {
            CustomDialogManager.getInstance().showWormConformDialog(con, "扫描需要访问相机信息，请授权访问相机权限", view -> {
                // 设置参数
                Intent intent = new Intent(con, CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(MyApplication.instances).getAbsolutePath());
                intent.putExtra("contentType",
                        "bankCard");
                con.startActivityForResult(intent, CAMERA_OTHERS_BANK);
            });
        } else {
            // 设置参数
            Intent intent = new Intent(con, CameraActivity.class);
            intent.putExtra("outputFilePath",
                    FileUtil.getSaveFile(MyApplication.instances).getAbsolutePath());
            intent.putExtra("contentType",
                    "bankCard");
            con.startActivityForResult(intent, CAMERA_OTHERS_BANK);
        }


    }

    // 扫描解析银行卡
    public void analyseBankCardData(Context con, ISetBankCardResult iSetBankCardResult) {
        // 银行卡识别参数设置
        BankCardParams param = new BankCardParams();
        // Reads the shared capture file, so it must follow a bank-card capture.
        param.setImageFile(new File(FileUtil.getSaveFile(MyApplication.instances).getAbsolutePath()));

        // 调用银行卡识别服务
        OCR.getInstance(con).recognizeBankCard(param, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                if (result != null) {
                    Log.d("flag", "onResult: "+result.getBankName());
                    iSetBankCardResult.setData(result);
                }

            }

            @Override
            public void onError(OCRError error) {
                ToastUtils.getInstance().toastShow("识别失败");

            }
        });
    }

    // 扫描行驶证
    public void startScanGeneral(Activity con) {
        // Captures with content type general under CAMERA_GENERAL; analyseGeneralData consumes the
        // image.
        if (!AndPermission.hasPermission(con, Manifest.permission.CAMERA)) {
            CustomDialogManager.getInstance().showWormConformDialog(con, "扫描需要访问相机信息，请授权访问相机权限", view -> {
                // 设置参数
                Intent intent = new Intent(con, CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(MyApplication.instances).getAbsolutePath());
                intent.putExtra("contentType",
                        "general");
                con.startActivityForResult(intent, CAMERA_GENERAL);
            });
        } else {
            // 设置参数
            Intent intent = new Intent(con, CameraActivity.class);
            intent.putExtra("outputFilePath",
                    FileUtil.getSaveFile(MyApplication.instances).getAbsolutePath());
            intent.putExtra("contentType",
                    "general");
            con.startActivityForResult(intent, CAMERA_GENERAL);
        }
    }

    public void analyseGeneralData(Context con, ISetGeneralResult iSetGeneraResult) {

        // Recognition runs through RecognizeService on the shared capture path, and the raw result
        // string is parsed with Gson into CarResult.
        RecognizeService.recognizeVehicleLicense(con,
                FileUtil.getSaveFile(MyApplication.instances).getAbsolutePath(),
                new RecognizeService.ServiceListener() {
                    @Override
                    public void onResult(String result) {
                        Log.d("flag", "onResult: "+result);
                        Gson gson = new Gson();
                        try{
                            CarResult carResult = gson.fromJson(result, CarResult.class);
                            iSetGeneraResult.setData(carResult);
                        }catch (Exception e){
                            ToastUtils.getInstance().toastShow("无法识别，请自行填写");
                        }

                    }
                });
    }

    public interface ISetGeneralResult {
        void setData(CarResult result);
    }

    public interface ISetBankCardResult {
        void setData(BankCardResult result);
    }

}
