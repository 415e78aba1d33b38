package com.zalsabex.module.session;

import com.veltenex.discussion2.SubCommandProcessor;

/**
 * The session channel of the chat connection, registered once by BTApplication: the first body
 * byte names the sub processor. The files hold no sub processor nor channel number for it, so
 * it takes a channel the other listeners leave free and routes nothing yet.
 */
public final class SessionListener extends SubCommandProcessor {

    public static final int CHANNEL = 166;

    private static final SessionListener instance = new SessionListener();

    private SessionListener() {
    }

    public static SessionListener getInstance() {
        return instance;
    }

    @Override
    public final int getCommand() {
        return CHANNEL;
    }
}
