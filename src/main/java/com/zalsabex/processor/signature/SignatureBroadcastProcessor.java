package com.zalsabex.processor.signature;

import Auth.Buddy.S2C.BuddyInfo;

import com.veltenex.chat.AccountParser;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.packet.AbstractPacketHandler;
import com.veltenex.util.Logger;

import java.util.Collections;

/**
 * A buddy changed its profile (command 3, sent by the server to the buddy's buddies).
 */
public final class SignatureBroadcastProcessor extends AbstractPacketHandler {

    @Override
    public final int getCommand() {
        return 3;
    }

    @Override
    public final int getErrorCommand() {
        return 3;
    }

    @Override
    protected final void handlePacket(byte[] data, int length) {
        BuddyInfo info = AccountParser.wire.parseFrom(data, 0, length, BuddyInfo.class);
        BuddyCache.getInstance().updateBuddyInfo(Collections.singletonList(info));
    }

    @Override
    protected final void onFailure(String requestId) {
        Logger.error("buddy info broadcast failed request_id = %s", requestId);
    }
}
