package com.torvomex.driver.utils;

import android.widget.Toast;

import com.torvomex.driver.base.MyApplication;

/**
 * One toast at a time: a new text replaces the one still showing.
 */
public class ToastUtils {

    private static ToastUtils instance;
    private Toast toast;

    public static ToastUtils getInstance() {
        if (instance == null) {
            instance = new ToastUtils();
        }
        return instance;
    }

    public void toastShow(String text) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(MyApplication.getInstances(), text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
