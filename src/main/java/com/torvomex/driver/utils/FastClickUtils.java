/*
 * Reports whether a click came within 500 ms of the previous one; a single static timestamp is
 * shared by all callers and updated on every call.
 */
package com.torvomex.driver.utils;

public class FastClickUtils {

    private static long lastClickTime;

    private static int spaceTime = 500;

    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isAllowClick;
        if (currentTime - lastClickTime > spaceTime) {
            isAllowClick = false;
        } else {
            isAllowClick = true;
        }
        lastClickTime = currentTime;
        return isAllowClick;
    }

}
