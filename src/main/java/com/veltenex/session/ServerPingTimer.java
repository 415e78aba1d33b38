/*
 * Runs when a pending server ping expires. Under the owner's pingLock it clears the pending flag.
 * If the TCP client is still connected with the same connection id the ping was recorded for, it
 * disconnects and sets the owner's connection state to 0. It then cancels itself.
 */
package com.veltenex.session;

import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;

final class ServerPingTimer extends CancelableRunnable {
    final FileCacheManager owner;

    ServerPingTimer(FileCacheManager owner) {
        this.owner = owner;
    }

    @Override
    protected final void start() {
        synchronized (owner.pingLock) {

            owner.setPingPending(false);

            if (TcpClientManager.getInstance().isConnected() && TcpClientManager.getInstance().getConnectionId()== owner.pingSessionId) {
                TcpClientManager.getInstance().disconnect();

                owner.updateConnectionState(0);
            }
            cancelRunnable();
        }
        Logger.debug("server ping released %d %d", owner.pingSessionId, TimeUtil.nowMillis());
    }
}
