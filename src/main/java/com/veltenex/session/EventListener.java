package com.veltenex.session;

/**
 * Where the chat client connects (AppConfig.eventListener).
 */
public interface EventListener {
    String getServerAddress();

    String getCurrentServer();

    String getAuthServer();

    boolean isTestServer();

    boolean isSecure();
}
