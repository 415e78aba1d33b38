/*
 * Handles the server's acknowledgement of a sent buddy chat (command 131). It parses the Chat2Ack
 * payload and hands it to ChatAckTask on the main loop, where the stored message state is updated.
 */
package com.zalsabex.buddy.chat;

import Auth.Buddy.S2C.Chat2Ack;

import com.veltenex.chat.AccountParser;
import com.veltenex.loop.MainLoop;
import com.veltenex.packet.AbstractPacketHandler;
import com.veltenex.util.Logger;

public final class ChatAckProcessor extends AbstractPacketHandler {
    @Override
    public final int getCommand() {
        return 131;
    }

    @Override
    public final int getErrorCommand() {
        return 131;
    }

    @Override
    protected final void handlePacket(byte[] data, int length) {
        // Only parsing and logging run on the calling thread; the queue, database and event work
        // is deferred to the main loop.
        Chat2Ack ack = AccountParser.wire.parseFrom(data, 0, length, Chat2Ack.class);
        Logger.debug("chat ack message:%s", ack);
        MainLoop.getInstance().post(new ChatAckTask(this, ack));
    }

    @Override
    protected final void onFailure(String requestId) {
        Logger.log("chat ack failed request_id = %s", requestId);
    }
}
