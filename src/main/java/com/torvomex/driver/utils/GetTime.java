package com.torvomex.driver.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts in the app's numbered formats, the current date, and a double-press check.
 */
public class GetTime {

    private static volatile GetTime instance;
    private long lastClickTime;

    public static GetTime getInstance() {
        if (instance == null) {
            synchronized (GetTime.class) {
                if (instance == null) {
                    instance = new GetTime();
                }
            }
        }
        return instance;
    }

    public Date GetDate() {
        return new Date();
    }

    /**
     * 1 yyyy-MM-dd HH:mm, 4 yyyy-MM-dd, 6 yyyy-MM-dd HH:mm:ss (ALCT), 7 yyyy.MM.dd HH:mm
     * (watermark), 9 yyyy-MM (month); any other number gives yyyy-MM-dd HH:mm:ss.
     */
    public String Format(Date date, int type) {
        String pattern;
        switch (type) {
            case 1:
                pattern = "yyyy-MM-dd HH:mm";
                break;
            case 4:
                pattern = "yyyy-MM-dd";
                break;
            case 7:
                pattern = "yyyy.MM.dd HH:mm";
                break;
            case 9:
                pattern = "yyyy-MM";
                break;
            case 6:
            default:
                pattern = "yyyy-MM-dd HH:mm:ss";
                break;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** True when the previous call was less than interval ms ago. */
    public boolean isFastDoubleClick(int interval) {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < interval;
        lastClickTime = now;
        return fast;
    }
}
