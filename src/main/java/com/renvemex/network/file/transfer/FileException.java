/*
 * Error carrying an integer code and a fixed message for it. Codes 1 and 16 mirror error codes
 * from server replies, while the negative codes are raised by the client itself, e.g. -2 when a
 * frame cannot be sent or the link drops.
 */
package com.renvemex.network.file.transfer;

public final class FileException extends Exception {

    public final int errorCode;

    public FileException(int errorCode) {
        super(messageFor(errorCode));
        this.errorCode = errorCode;
    }

    /**
     * Codes missing from the table keep the default text with the number appended, so 42 gives a
     * message ending in "errorCode is: 42".
     */
    private static String messageFor(int errorCode) {
        String message = "Please double check in the CommonError class, errorCode is: " + errorCode;
        switch (errorCode) {
            case 0:
                message = "Result code is success, this exception should NOT be created";
                break;
            case 1:
                message = "Token Error";
                break;
            case 16:
                message = "Download file not exist";
                break;
            case 129:
                message = "Upload type not supported";
                break;
            case -1:
                message = "Unknown errorCode";
                break;
            case -2:
                message = "Connection unavailable";
                break;
            case -4:
                message = "Thread interrupted";
                break;
            case -5:
                message = "File Id and request is different, please drop this tcp connection";
                break;
            case -6:
                message = "Rejected exception error";
                break;
            case -7:
                message = "Data format wrong exception";
                break;
        }
        return message;
    }
}
