package com.renvemex.network.exception;

/**
 * The connection ended or broke while a frame was read.
 */
public final class ConnectionDroppedException extends Exception {

    public ConnectionDroppedException(Throwable cause) {
        super(cause);
    }
}
