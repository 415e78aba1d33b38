package com.zalsabex.processor.signature;

import Auth.Buddy.S2C.BuddyInfo;

import com.renvemex.network.dispatch.CommandHandler;
import com.veltenex.chat.AccountParser;
import com.veltenex.p.buddy.BuddyCache;

import java.util.Collections;

/**
 * A buddy's profile (command 104, the answer to ProtocolRequests.requestBuddyInfo, one per buddy
 * asked for).
 */
public final class SignatureFetchProcessor implements CommandHandler {

    @Override
    public final int getCommand() {
        return 104;
    }

    @Override
    public final void handle(byte[] data, int size) {
        BuddyInfo info = AccountParser.wire.parseFrom(data, 0, size, BuddyInfo.class);
        BuddyCache.getInstance().updateBuddyInfo(Collections.singletonList(info));
    }
}
