/*
 * Sets up the sell-truck posting screen and holds a driving licence OCR path. autoOcr opens the
 * OCR library's CameraActivity with an output file from FileUtil.getSaveFile and request code 600.
 * On RESULT_OK for that code, onActivityResult calls setDriverLicense. That method reads the same
 * file back, sends it to the library's driving-licence recognizer and parses the JSON reply with
 * Gson into DriverLicenseResult. The capture path and the read path must resolve to the same file
 * for the photo to reach the recognizer.
 */
package com.torvomex.driver.ui.message.oldcar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.Gson;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.ui.ocr.DriverLicenseResult;
import com.torvomex.driver.ui.ocr.FileUtil;

import java.io.File;

public class PubSaleTruckActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pub_sale_truck);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {

    }


    private void autoOcr() {
        Intent intent = new Intent(this, CameraActivity.class);
        // outputFilePath tells the camera screen where to write the photo; setDriverLicense later
        // reads from the path built the same way.
        intent.putExtra("outputFilePath", FileUtil.getSaveFile(getApplication()).getAbsolutePath());
        intent.putExtra("contentType", "general");
        startActivityForResult(intent, 600);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 600 must match the code given in autoOcr. A cancelled capture, or any other resultCode,
        // leaves the file unread.
        if (requestCode == 600) {
            if (resultCode == Activity.RESULT_OK) {
                setDriverLicense();
            }
        }
    }

    private void setDriverLicense() {
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath()));
        // The SDK delivers onResult or onError later through this listener, not before
        // recognizeDrivingLicense returns.
        OCR.getInstance(this).recognizeDrivingLicense(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                Gson gson = new Gson();
                // Gson maps the raw JSON reply onto DriverLicenseResult; getWords_result returns
                // the nested recognized fields.
                DriverLicenseResult data = gson.fromJson(result.getJsonRes(), DriverLicenseResult.class);
                DriverLicenseResult.WordsResultBean wordsResultBean = data.getWords_result();
                // The check passes only when the 准驾车型 text is non-empty, the 初次领证日期 and 有效期限 texts
                // are exactly 8 characters each, and 至 has text. An 8-character value such as
                // 12345678 passes the length test, while a 10-character one with separators fails
                // it.
                if (!isEmpty(wordsResultBean.get准驾车型().getWords()) &&
                        !isEmpty(wordsResultBean.get初次领证日期().getWords()) && wordsResultBean.get初次领证日期().getWords().length() == 8 &&
                        !isEmpty(wordsResultBean.get有效期限().getWords()) && wordsResultBean.get有效期限().getWords().length() == 8 &&
                        !isEmpty(wordsResultBean.get至().getWords()) && wordsResultBean.get至().getWords().length() > 0) {
                }
            }

            // A recognition failure arrives here and leaves the screen unchanged.
            @Override
            public void onError(OCRError error) {
            }
        });
    }
}
