package com.torvomex.driver.utils;

/**
 * Holder of the waybill coordinate reporting. The reporting itself runs in WLHYApiUtil /
 * CountDownUtils; end is called when the unloading receipt is submitted and stops it.
 */
public class UploadCoordinateUtils {

    private static volatile UploadCoordinateUtils instance;

    public static UploadCoordinateUtils getInstance() {
        if (instance == null) {
            synchronized (UploadCoordinateUtils.class) {
                if (instance == null) {
                    instance = new UploadCoordinateUtils();
                }
            }
        }
        return instance;
    }

    /** The waybill is finished: no more coordinates are sent for it. */
    public void end() {
        CountDownUtils.getInstance().endSend();
    }
}
