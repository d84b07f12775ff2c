package com.torvomex.driver.utils;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic on server number texts.
 */
public class ArithUtils {

    private static volatile ArithUtils instance;

    public static ArithUtils getInstance() {
        if (instance == null) {
            synchronized (ArithUtils.class) {
                if (instance == null) {
                    instance = new ArithUtils();
                }
            }
        }
        return instance;
    }

    /** value × factor; an empty or non-numeric value counts as 0. */
    public Double mul(String value, double factor) {
        BigDecimal a;
        try {
            a = new BigDecimal(value == null ? "0" : value.trim());
        } catch (NumberFormatException e) {
            a = BigDecimal.ZERO;
        }
        return a.multiply(BigDecimal.valueOf(factor)).doubleValue();
    }

    /** Rounded to the nearest whole number: 85.4 gives 85, 85.5 gives 86. */
    public int convertsToInt(Double value) {
        if (value == null) {
            return 0;
        }
        return BigDecimal.valueOf(value).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }

    /** Cuts the text at the first mark: ("352.00", ".") gives "352". */
    public static String removeCharacters(String text, String mark) {
        if (text == null) {
            return "";
        }
        int i = text.indexOf(mark);
        return i < 0 ? text : text.substring(0, i);
    }
}
