/*
 * Reacts to the connected notice (command 235). If TcpClientManager is not in its connecting
 * state, the connection is dropped and a new connect is scheduled. Otherwise the server address in
 * the payload is cached as last_auth_ip, the auth result is set, the retry count is reset and
 * login is started through ConnectedTask on the main loop.
 */
package com.zalsabex.buddy.login;

import com.renvemex.network.dispatch.CommandHandler;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.loop.MainLoop;
import com.veltenex.session.AddressFormatter;
import com.veltenex.session.ReconnectPolicy;
import com.veltenex.util.Logger;

import java.nio.ByteBuffer;

public final class TcpConnectedHandler
        implements CommandHandler {
    @Override
    public final int getCommand() {
        return 235;
    }

    @Override
    public final void handle(byte[] data, int length) {
        Logger.log("tcp-connection connected");
        // An unexpected connected notice is discarded and retried with scheduleConnect(200) rather
        // than used.
        if (!TcpClientManager.getInstance().isConnecting()) {
            Logger.log("tcp-connection invalid connect status detected *****");

            TcpClientManager.getInstance().releaseClient();
            TcpClientManager.getInstance().scheduleConnect(200);
        } else {
            StringBuilder builder = new StringBuilder();
            // Bytes 0-3 hold the IPv4 address, bytes 4-7 the port
            if (length >= 8) {
                for (int i = 0; i < 4; i++) {
                    builder.append(data[i] & 0xFF);
                    if (i != 3) {
                        builder.append('.');
                    }
                }
                ByteBuffer buffer = ByteBuffer.wrap(new byte[]{
                        data[4], data[5], data[6], data[7]
                });

                // ByteBuffer reads big-endian by default, so bytes 00 00 1F 90 give port 8080.
                int port = buffer.asIntBuffer().get();
                builder.append(":" + port);
                Logger.debug("tcp-connection connected to %s", new Object[]{builder.toString()});

                AddressFormatter.getInstance()._setString("last_auth_ip", builder.toString());
                Logger.info("cached last auth ip success %s", builder.toString());
            }

            // Runs whether or not the address was cached; a payload of fewer than 8 bytes only skips
            // caching.
            TcpClientManager.getInstance().onAuthResult(true);
            ReconnectPolicy.getInstance().resetRetry();
            MainLoop.getInstance().post(new ConnectedTask(this));
        }
    }
}
