package com.parkingwang.keyboard;

import android.content.Context;

/** Stand-in for parkingwang's PopupKeyboard (com.parkingwang.keyboard): the app only declares a field of this type and never uses it. Written for this project from its callers. */
public class PopupKeyboard {

    public PopupKeyboard(Context context) {
    }
}
