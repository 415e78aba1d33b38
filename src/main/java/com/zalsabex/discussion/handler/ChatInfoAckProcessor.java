/*
 * Handles sub-command 10: decodes a ChatInfoAck from the payload slice, logs it and posts a
 * ChatInfoAckTask to the MainLoop, so the state update runs there rather than inside the packet
 * handler.
 */
package com.zalsabex.discussion.handler;

import com.veltenex.util.Logger;
import com.veltenex.loop.MainLoop;
import com.veltenex.chat.AccountParser;
import com.sellevel.discussion.S2C.ChatInfoAck;

public final class ChatInfoAckProcessor extends BaseDiscussionProcessor {

    @Override
    @SuppressWarnings("unchecked")
    public final void handlePacket(byte[] pb, int off, int len) {
        final ChatInfoAck msg = AccountParser.wire.parseFrom(pb, off, len, ChatInfoAck.class);
        Logger.debug("BBChatInfoAckProcessor:%s", msg);
        MainLoop.getInstance().post(new ChatInfoAckTask(this, msg));
    }

    @Override
    public final int getCommand() {
        return 10;
    }

}
