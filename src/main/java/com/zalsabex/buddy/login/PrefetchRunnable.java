/*
 * Runs once the delay set by MessageEndHandler has passed. When RuntimeFlags is not ready it does
 * nothing; when ready, debug mode starts another offline login, and otherwise a connected TCP
 * client is disconnected.
 */
package com.zalsabex.buddy.login;

import com.veltenex.discussion2.LoginManager;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.session.RuntimeFlags;
import com.veltenex.util.Logger;

final class PrefetchRunnable implements Runnable {
    final MessageEndHandler handler;

    PrefetchRunnable(MessageEndHandler handler) {
        this.handler = handler;
    }
    
    @Override
    public void run() {
        if (RuntimeFlags.getInstance().isReady()) {
            if (RuntimeFlags.getInstance().isDebugMode()) {
                Logger.debug("msg-prefetch fulfill the pending prefetch");
                LoginManager.getInstance().offlineLogin(true);
            } else if (TcpClientManager.getInstance().isConnected()) {
                Logger.debug("msg-prefetch exit and disconnect");
                TcpClientManager.getInstance().disconnect();
            }
        }
    }
}
