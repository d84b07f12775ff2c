/*
 * Two alert forms built on the library AlertDialog, both titled 提示. showDialog shows a message
 * with a single 确定 that has no callback. showTipDialog adds 取消 and routes each button to its own
 * single-method callback interface.
 */
package com.torvomex.driver.utils;

import android.content.Context;
import android.content.DialogInterface;

import com.yanzhenjie.alertdialog.AlertDialog;

/**
 * Plain tip dialogs: a question with 取消/确定, or a message with one button.
 */
public class DialogUtils {

    private static volatile DialogUtils instance;

    public static DialogUtils getInstance() {
        if (instance == null) {
            synchronized (DialogUtils.class) {
                if (instance == null) {
                    instance = new DialogUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Separate interfaces let a caller pass a handler or null for each button independently.
     */
    public interface CancelClick {
        void cancel();
    }

    public interface ConfirmClick {
        void confirm();
    }

    /** Message with one 确定 button. */
    public void showDialog(Context context, String msg) {
        // The null listener means 确定 runs no app code.
        AlertDialog.newBuilder(context)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确定", null)
                .show();
    }

    /** Question with 取消/确定; each button calls its callback. */
    public void showTipDialog(Context context, String msg, final CancelClick cancelClick, final ConfirmClick confirmClick) {
        AlertDialog.newBuilder(context)
                .setTitle("提示")
                .setMessage(msg)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Either callback may be null, and that button then calls nothing.
                        if (cancelClick != null) {
                            cancelClick.cancel();
                        }
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (confirmClick != null) {
                            confirmClick.confirm();
                        }
                    }
                })
                .show();
    }
}
