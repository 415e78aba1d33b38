/*
 * Tears down the TCP session after a disconnect notice and decides whether and when to reconnect.
 * It reads a reason code and server address from the payload and, for some reasons, resets the
 * stored server address. It clears buddy online state in the background, announces on_disconnected
 * on the network bus and stops discussion and club offline syncing. Finally it asks
 * ReconnectPolicy for the next delay and schedules a connect.
 */
package com.zalsabex.buddy.login;

import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.veltenex.discussion2.DiscussionManager;
import com.veltenex.discussion2.NetworkUtils;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.session.AddressFormatter;
import com.veltenex.session.ReconnectPolicy;
import com.veltenex.util.Logger;

final class DisconnectTask implements Runnable {
    final DisconnectHandler handler;
    final byte[] payload;
    final int length;

    DisconnectTask(DisconnectHandler handler, byte[] payload, int length) {
        this.handler = handler;
        this.payload = payload;
        this.length = length;
    }

    @Override
    public final void run() {
        // The client is marked unauthenticated and released before the payload is read, whatever
        // the reason turns out to be.
        TcpClientManager.getInstance().onAuthResult(false);
        TcpClientManager.getInstance().releaseClient();

        StringBuilder builder = new StringBuilder();
        int reason;

        // Bytes 0-3 hold the disconnect reason, bytes 4-7 the IPv4 address
        if (this.length == 9) {
            // Big-endian: bytes 00 00 00 02 give reason 2.
            reason = (payload[0] & 0xFF) << 24 |
                    (payload[1] & 0xFF) << 16 |
                    (payload[2] & 0xFF) << 8 |
                    payload[3] & 0xFF;

            for (int index = 0; index < 4; index++) {
                // Each byte is masked to 0–255 and joined with dots, so 0A 00 00 01 becomes
                // 10.0.0.1.
                builder.append(this.payload[(index + 4)] & 0xFF);
                if (index != 3) {
                    builder.append('.');
                }
            }
        } else {
            // Any other payload length is treated as reason 3 with an empty address.
            reason = 3;
        }

        Logger.log("tcp-connection disconnect:%d %s", new Object[]{Integer.valueOf(reason), builder.toString()});

        // Only reason 1 with a live network asks ReconnectPolicy to switch server.
        boolean switchServer = NetworkUtils.isNetworkConnected() && (reason == 1);

        // Reason 3, which covers every payload of another length, resets the server address even
        // without a network; reason 2 does so only with one.
        if (((NetworkUtils.isNetworkConnected()) && (reason == 2)) || (reason == 3)) {
            AddressFormatter.getInstance().resetServerAddress();
        }

        BackgroundExecutor.getInstance().execute(new OnlineListTask(this.handler));

        EventBus2.postOnBus("on_disconnected", (Event2) null, EventBusType.NETWORK_BUS);


        DiscussionManager.getInstance().setSyncing(false);
        BBClubChatProxyManager.getInstance().setOfflineMessageEnd(false);

        if (!ReconnectPolicy.getInstance().isReconnectEnabled()) {
            Logger.log("reconnect completely disabled after disconnect from server *** ");
            return;
        }
        // When not reconnecting, nextDelay is still called with switchServer, but its delay is not
        // used and nothing is scheduled.
        if (!(ReconnectPolicy.getInstance().isReconnecting())) {
            Logger.log("reconnect disabled after disconnect from server *** ");
            ReconnectPolicy.getInstance().nextDelay(switchServer);
            return;
        }

        // Without a network the task returns before nextDelay is called.
        if (!(NetworkUtils.isNetworkConnected())) {
            Logger.debug("no connection, return immediately");
            return;
        }

        int delay = ReconnectPolicy.getInstance().nextDelay(switchServer);
        Logger.debug("delayConnect with time, %d, switch server: %b", new Object[]{Integer.valueOf(delay), Boolean.valueOf(switchServer)});
        TcpClientManager.getInstance().scheduleConnect(delay);
    }
}
