/*
 * Stand-in for the Facebook SDK 3.x (not served by any registry): the error of a Graph request,
 * from the Graph service's error body (code, type, message), sorted into the category callers act
 * on.
 */
package com.facebook;

public final class FacebookRequestError {
    public enum Category {
        AUTHENTICATION_RETRY,
        AUTHENTICATION_REOPEN_SESSION,
        PERMISSION,
        SERVER,
        THROTTLING,
        OTHER,
        BAD_REQUEST,
        CLIENT
    }

    private final int statusCode;
    private final int errorCode;
    private final String errorType;
    private final String errorMessage;

    FacebookRequestError(int statusCode, int errorCode, String errorType, String errorMessage) {
        this.statusCode = statusCode;
        this.errorCode = errorCode;
        this.errorType = errorType;
        this.errorMessage = errorMessage;
    }

    public Category getCategory() {
        if (errorCode == 1 || errorCode == 2) {
            return Category.SERVER;
        }
        if (errorCode == 4 || errorCode == 17 || errorCode == 341) {
            return Category.THROTTLING;
        }
        if (errorCode == 10 || (errorCode >= 200 && errorCode <= 299)) {
            return Category.PERMISSION;
        }
        if (errorCode == 102 || errorCode == 190) {
            return Category.AUTHENTICATION_REOPEN_SESSION;
        }
        return statusCode >= 400 && statusCode < 500 ? Category.BAD_REQUEST : Category.OTHER;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "{HttpStatus: " + statusCode + ", errorCode: " + errorCode + ", errorType: " + errorType
                + ", errorMessage: " + errorMessage + "}";
    }
}
