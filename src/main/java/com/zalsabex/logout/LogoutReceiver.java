package com.zalsabex.logout;

import com.veltenex.event.ActionHandler;

/**
 * What the application sets as the listener of the router's "logout" event.
 */
public final class LogoutReceiver {
    public static final ActionHandler instance = new LogoutAction();

    private LogoutReceiver() {
    }
}
