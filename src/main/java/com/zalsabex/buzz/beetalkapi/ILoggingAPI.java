package com.zalsabex.buzz.beetalkapi;

/**
 * Logging of the Buzz module, done by the host app.
 */
public interface ILoggingAPI {
    void exception(Throwable e);

    void exception(String message);
}
