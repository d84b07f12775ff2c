/*
 * Attaches a vehicle-plate on-screen keyboard to an EditText. Each bind builds its own
 * VehiclePlateKeyboard, whose listener copies every partial and final plate string into the field.
 * A click on the field runs the optional VisibleView callback, shows the keyboard, then hides the
 * system soft keyboard; a long click only hides the soft keyboard.
 */
package com.torvomex.driver.utils;

import android.content.Context;
import android.widget.EditText;

import com.github.yoojia.keyboard.OnKeyActionListener;
import com.github.yoojia.keyboard.VehiclePlateKeyboard;

public class InputPlateKeyBoardUtils {

    /**
     * volatile makes the double-checked creation in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile InputPlateKeyBoardUtils instance;

    public static InputPlateKeyBoardUtils getInstance() {
        if (null == instance) {
            synchronized (InputPlateKeyBoardUtils.class) {
                // Checked again under the lock so two threads that both passed the first check
                // create only one instance.
                if (null == instance) {
                    instance = new InputPlateKeyBoardUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 绑定键盘
     */
    public void bindKeyBoard(Context activity, final EditText etPlate) {
        // Passes a null VisibleView, so the click handler skips the reveal callback.
        bindKeyBoard(activity, etPlate, null);
    }

    /**
     * 绑定键盘
     */
    public void bindKeyBoard(Context activity, final EditText etPlate, VisibleView visibleView) {
        // A new keyboard is created on every call, and setOnClickListener replaces the field's
        // earlier listener, so binding the same field twice leaves only the latest keyboard
        // reachable.
        final VehiclePlateKeyboard plateKeyboard = new VehiclePlateKeyboard(activity, new OnKeyActionListener() {
            @Override
            public void onFinish(String plateNumber) {
                etPlate.setText(plateNumber);
            }

            @Override
            public void onProcess(String plateNumber) {
                // Fires while keys are pressed, so the field mirrors the plate as it is typed, not
                // only when it is finished.
                etPlate.setText(plateNumber);
            }
        });
        // 设置默认显示
        plateKeyboard.setDefaultPlateNumber("豫A00000");

        etPlate.setOnClickListener(v -> {
            if (visibleView != null) {
                visibleView.visiblePlateView();
            }
            plateKeyboard.show(etPlate);
            // 隐藏软键盘
            CommonUtils.hideSoft(activity, etPlate);
        });

        etPlate.setOnLongClickListener(v -> {
            CommonUtils.hideSoft(activity, etPlate);
            // Returning true consumes the long press, so the EditText's default long-click
            // handling does not run.
            return true;
        });
    }

    /**
     * Lets the caller reveal its plate-input area just before the keyboard appears.
     */
    public interface VisibleView {
        void visiblePlateView();
    }
}
