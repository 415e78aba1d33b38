/*
 * Posted to the main loop by TcpConnectedHandler once a connection is accepted; it starts the
 * login request through LoginManager.
 */
package com.zalsabex.buddy.login;

import com.veltenex.discussion2.LoginManager;

final class ConnectedTask implements Runnable {
    final TcpConnectedHandler handler;

    ConnectedTask(TcpConnectedHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        LoginManager.getInstance().login();
    }
}
