/** Stand-in for FlycoDialog's OnBtnClickL (com.flyco.dialog.listener): a dialog button was pressed. Written for this project from its callers. */
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
