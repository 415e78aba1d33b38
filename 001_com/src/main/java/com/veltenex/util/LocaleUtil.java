package com.veltenex.util;

import java.text.NumberFormat;

/**
 * Text in the user's locale.
 */
public final class LocaleUtil {

    private LocaleUtil() {
    }

    /**
     * The number with the locale's grouping, e.g. 12345 as "12,345" in English.
     */
    public static String formatNumber(int number) {
        return NumberFormat.getInstance().format(number);
    }
}
