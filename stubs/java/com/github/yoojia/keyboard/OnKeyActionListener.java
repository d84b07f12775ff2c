package com.github.yoojia.keyboard;

/** Stand-in for yoojia's OnKeyActionListener (com.github.yoojia.keyboard): the plate after each key, and when done. Written for this project from its callers. */
public interface OnKeyActionListener {
    void onFinish(String number);

    void onProcess(String number);
}
