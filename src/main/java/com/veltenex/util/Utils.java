package com.veltenex.util;

public final class Utils {
    private Utils() {
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
