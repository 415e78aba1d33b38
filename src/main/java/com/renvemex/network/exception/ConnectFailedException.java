package com.renvemex.network.exception;

/**
 * The socket could not be opened.
 */
public final class ConnectFailedException extends Exception {

    public ConnectFailedException(Throwable cause) {
        super(cause);
    }
}
