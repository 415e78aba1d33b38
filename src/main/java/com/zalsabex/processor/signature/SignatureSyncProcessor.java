package com.zalsabex.processor.signature;

import Auth.Buddy.S2C.BuddySimpleInfoList;

import com.renvemex.network.dispatch.CommandHandler;
import com.veltenex.chat.AccountParser;
import com.veltenex.p.buddy.BuddyCache;

/**
 * The buddy list (command 100, the answer to BuddyCache.requestBuddyList): the cache and the
 * database are brought in line with it.
 */
public final class SignatureSyncProcessor implements CommandHandler {

    @Override
    public final int getCommand() {
        return 100;
    }

    @Override
    public final void handle(byte[] data, int size) {
        BuddySimpleInfoList list = AccountParser.wire.parseFrom(data, 0, size, BuddySimpleInfoList.class);
        BuddyCache.getInstance().onBuddySimpleInfoList(list);
    }
}
