/*
 * Builds a "温馨提示" confirm dialog entirely in code: a title, the message, a thin divider and an
 * even 取消/确定 row, wrapped in the library AlertDialog with back and outside taps disabled. Both
 * buttons dismiss the dialog before running the caller's listener, so a listener may open another
 * screen or dialog. showGpsTip reuses the two-button form with a settings jump on 确定, and button
 * styles both row entries alike.
 */
package com.torvomex.driver.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yanzhenjie.alertdialog.AlertDialog;

/**
 * The "温馨提示" confirm dialog (text plus 取消/确定, built in code) and the GPS tip.
 */
public class CustomDialogManager {

    /**
     * volatile lets a thread that reads instance outside the lock see a fully built object in the
     * double-checked getInstance.
     */
    private static volatile CustomDialogManager instance;

    public static CustomDialogManager getInstance() {
        if (instance == null) {
            synchronized (CustomDialogManager.class) {
                if (instance == null) {
                    instance = new CustomDialogManager();
                }
            }
        }
        return instance;
    }

    /** 取消 only closes; 确定 closes and calls confirm. */
    public void showWormConformDialog(Activity activity, String content, View.OnClickListener confirm) {
        showWormConformDialog(activity, content, confirm, null);
    }

    /** 确定 calls confirm, 取消 calls cancel (when given); both close the dialog first. */
    public void showWormConformDialog(Activity activity, String content,
                                      final View.OnClickListener confirm, final View.OnClickListener cancel) {
        // All sizes scale with screen density; at density 3 the 16 dp padding is 48 px.
        float dp = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * dp);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(activity);
        title.setText("温馨提示");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(Color.parseColor("#222222"));
        title.setGravity(Gravity.CENTER);
        title.setPadding(pad, pad, pad, 0);
        root.addView(title);

        TextView message = new TextView(activity);
        message.setText(content);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        message.setTextColor(Color.parseColor("#333333"));
        message.setGravity(Gravity.CENTER);
        message.setPadding(pad, pad, pad, pad);
        root.addView(message);

        View line = new View(activity);
        line.setBackgroundColor(Color.parseColor("#eeeeee"));
        // Math.max keeps the divider at least 1 px on screens with density below 1, where the cast
        // alone would give 0.
        root.addView(line, LinearLayout.LayoutParams.MATCH_PARENT, Math.max(1, (int) dp));

        LinearLayout buttons = new LinearLayout(activity);
        TextView tvCancel = button(activity, "取消", "#999999", pad);
        TextView tvConfirm = button(activity, "确定", "#2DCD73", pad);
        // Width 0 with weight 1 on each button splits the row into two equal halves whatever the
        // text lengths.
        buttons.addView(tvCancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(tvConfirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        // Not cancelable, so the back key and outside taps leave it open and only the two buttons
        // close it.
        final AlertDialog dialog = AlertDialog.newBuilder(activity).setView(root).setCancelable(false).create();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the callback runs with this dialog already gone.
                dialog.dismiss();
                if (cancel != null) {
                    cancel.onClick(v);
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (confirm != null) {
                    confirm.onClick(v);
                }
            }
        });
        dialog.show();
        // A transparent window background leaves only the white root visible, without the default
        // dialog frame behind it; getWindow can return null, hence the check.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** GPS is off: 确定 opens the system location settings. */
    public void showGpsTip(final Activity activity) {
        showWormConformDialog(activity, "请打开手机GPS定位后再上传", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only confirm is passed, so 取消 just closes the dialog.
                activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        });
    }

    private TextView button(Activity activity, String text, String color, int pad) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(Color.parseColor(color));
        tv.setGravity(Gravity.CENTER);
        // Vertical padding is three quarters of the horizontal with integer division: with pad 48
        // it is 36 px.
        tv.setPadding(pad, pad * 3 / 4, pad, pad * 3 / 4);
        return tv;
    }
}
