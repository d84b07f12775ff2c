package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Stand-in for Android-PickerView's OnTimeSelectListener (com.bigkoo.pickerview.listener). Written for this project from its callers. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
