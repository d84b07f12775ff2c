/*
 * Provides image file helpers: a fixed internal path for a captured picture, and a background
 * download that decodes an image URL into a Bitmap and writes it as a JPEG into the DCIM/Camera
 * folder on external storage. getBitmap hands its decoded Bitmap to saveImageToGallery, which then
 * asks the media scanner to index the new file.
 */
package com.torvomex.driver.ui.ocr;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileUtil {
    /**
     * 存放拍摄图片的文件
     */
    public static File getSaveFile(Context context) {
        // Always the same name in the app's private files directory, so each capture overwrites
        // the previous pic.jpg.
        File file = new File(context.getFilesDir(), "pic.jpg");
        return file;
    }

    /**
     * Returns at once; download, decode and save run on a new thread and report nothing back to
     * the caller.
     */
    public static void getBitmap(final Context context, final String imgUrl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                Bitmap bitmap = null;
                InputStream inputStream = null;
                ByteArrayOutputStream byteArrayOutputStream = null;
                try {
                    // 创建URL
                    URL url = new URL(imgUrl);
                    //打开URL
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    //设置超时时间
                    conn.setReadTimeout(2000);
                    //连接
                    conn.connect();
                    int code = conn.getResponseCode();
                    //如果返回值正常，数据在网络中会有一个输入流
                    if (code == 200) {
                        inputStream = conn.getInputStream();
                        byteArrayOutputStream = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];
                        int len = 0;
                        // Copies in 8192-byte chunks until read returns -1 at end of stream,
                        // holding the whole image in memory before decoding.
                        while ((len = inputStream.read(buffer)) != -1) {
                            byteArrayOutputStream.write(buffer, 0, len);
                        }
                        byte[] data = byteArrayOutputStream.toByteArray();
                        //解析返回的数据，解析成Bitmap
                        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        saveImageToGallery(context, bitmap);
                    }
                } catch (Exception e) {
                    // download errors are ignored
                } finally {
                    // Each resource is closed in its own try so one failing close does not skip
                    // the others.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (byteArrayOutputStream != null) {
                        try {
                            byteArrayOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片

        if (bmp == null) {//非空判断
            Log.e("Constraints", "bitmap---为空");
            return;
        }
        // Example: a clock reading of 1000 ms gives the file 1000vehicle.jpg inside DCIM/Camera on
        // external storage.
        String storePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM +
                File.separator + "Camera" + File.separator;
        String fileName = System.currentTimeMillis() + "vehicle" + ".jpg";
        File file = new File(storePath, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 60 on the 0 to 100 JPEG scale; compress reports failure through its return
            // value, not an exception.
            boolean success  = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            //通知系统相册刷新
            Uri uri = Uri.fromFile(file);
            // The scan broadcast is sent whether or not compress succeeded, so the gallery is told
            // about the file in both cases.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if(success) {
                Log.e("Constraints", "图片保存成功 保存在:" + file.getPath());
            } else {
                Log.e("Constraints", "图片保存失败" );
            }
        } catch (IOException e) {//保存图片时候抛出异常
            Log.e("Constraints", "保存图片找不到文件夹");
            e.printStackTrace();
        }
    }
}
