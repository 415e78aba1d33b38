package com.veltenex.error;

/**
 * Names the error codes servers answer with, for the log.
 */
public final class ErrorCodeHelper {

    private ErrorCodeHelper() {
    }

    public static String getErrorName(int code) {
        return "ERROR_" + code;
    }
}
