package com.zalsabex.club.logic.processor;

import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.discussion.handler.BaseDiscussionProcessor;
import com.veltenex.chat.AccountParser;
import com.sellevel.discussion.S2C.ChatInfoAck;

/**
 * The server took one of the user's club messages (162/10): it is acknowledged (state 1) and not
 * sent again.
 */
public final class BTClubChatSelfProcessor extends BaseDiscussionProcessor {

    @Override
    public int getCommand() {
        return 10;
    }

    @Override
    public void handlePacket(byte[] pb, int off, int len) {
        ChatInfoAck ack = AccountParser.wire.parseFrom(pb, off, len, ChatInfoAck.class);
        BBClubChatProxyManager.getInstance().onChatAck(ack.MsgId);
    }
}
