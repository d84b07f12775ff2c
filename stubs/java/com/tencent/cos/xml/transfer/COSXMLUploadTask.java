package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for Tencent COS's COSXMLUploadTask (com.tencent.cos.xml.transfer): instead of COS, the
 * file is sent with HTTP PUT to the app's server stand-in at System.getProperty("api.url") + "cos/"
 * + cosPath, which serves it back at that URL. The result listener is called on the upload's
 * worker thread (or, if set after the upload ended, on the thread that sets it), as the real SDK
 * calls back off the UI thread. Written for this project from its callers.
 */
public class COSXMLUploadTask {

    private final String bucket;
    private final String cosPath;
    private final String srcPath;
    private final CosXmlRequest request;

    private CosXmlResultListener listener;
    private boolean finished;
    private boolean delivered;
    private CosXmlResult result;
    private CosXmlClientException clientException;

    COSXMLUploadTask(String bucket, String cosPath, String srcPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
        this.srcPath = srcPath;
        this.request = new CosXmlRequest(bucket, cosPath);
    }

    void start() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                upload();
            }
        }, "cos-upload");
        thread.setDaemon(true);
        thread.start();
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        synchronized (this) {
            this.listener = listener;
        }
        deliver();
    }

    private void upload() {
        CosXmlResult okResult = null;
        CosXmlClientException error = null;
        String base = System.getProperty("api.url");
        if (base == null || base.isEmpty()) {
            error = new CosXmlClientException("上传地址未设置 (api.url)");
        } else {
            String url = base + "cos/" + cosPath;
            HttpURLConnection connection = null;
            try {
                File file = new File(srcPath);
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("PUT");
                connection.setDoOutput(true);
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                connection.setRequestProperty("Content-Type", "application/octet-stream");
                connection.setFixedLengthStreamingMode(file.length());
                try (InputStream in = new FileInputStream(file);
                     OutputStream out = connection.getOutputStream()) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                int code = connection.getResponseCode();
                if (code >= 200 && code < 300) {
                    okResult = new COSXMLUploadTaskResult();
                    okResult.httpCode = code;
                    okResult.accessUrl = url;
                } else {
                    error = new CosXmlClientException("上传失败，HTTP " + code);
                }
            } catch (IOException e) {
                error = new CosXmlClientException("上传失败：" + e.getMessage(), e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        synchronized (this) {
            result = okResult;
            clientException = error;
            finished = true;
        }
        deliver();
    }

    /** Calls the listener once, when both the outcome and the listener are there. */
    private void deliver() {
        CosXmlResultListener target;
        synchronized (this) {
            if (!finished || listener == null || delivered) {
                return;
            }
            delivered = true;
            target = listener;
        }
        if (result != null) {
            target.onSuccess(request, result);
        } else {
            target.onFail(request, clientException, null);
        }
    }

    public static class COSXMLUploadTaskResult extends CosXmlResult {
    }
}
