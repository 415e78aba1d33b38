/*
 * Receives the server's disconnect notice (command 236) and hands the raw payload and its length
 * to DisconnectTask on the main loop.
 */
package com.zalsabex.buddy.login;

import com.renvemex.network.dispatch.CommandHandler;
import com.veltenex.loop.MainLoop;

public final class DisconnectHandler implements CommandHandler {

    @Override
    public final int getCommand() {
        return 236;
    }

    @Override
    public final void handle(byte[] payload, int length) {
        MainLoop.getInstance().post(new DisconnectTask(this, payload, length));
    }
}
