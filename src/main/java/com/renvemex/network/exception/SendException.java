package com.renvemex.network.exception;

/**
 * A frame could not be written to the socket.
 */
public final class SendException extends Exception {

    public SendException(Throwable cause) {
        super(cause);
    }
}
