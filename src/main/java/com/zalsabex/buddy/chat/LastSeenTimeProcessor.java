package com.zalsabex.buddy.chat;

import Auth.S2C.LastSeenTime;

import com.veltenex.chat.AccountParser;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.packet.AbstractPacketHandler;
import com.veltenex.util.Logger;

/**
 * Handles command 52, the answer to requestLastSeenTime: the buddy's last-seen time (seconds) is
 * stored and "buddy_last_seen_update" tells the chat screen.
 */
public final class LastSeenTimeProcessor extends AbstractPacketHandler {
    @Override
    public final int getCommand() {
        return 52;
    }

    @Override
    public final int getErrorCommand() {
        return 52;
    }

    @Override
    protected final void handlePacket(byte[] data, int length) {
        LastSeenTime info = AccountParser.wire.parseFrom(data, 0, length, LastSeenTime.class);
        Logger.debug("last seen:%s", info);
        BuddyCache.getInstance().updateLastSeen(info.targetid, info.lastseen);
        EventBus2.post("buddy_last_seen_update", new Event2(info.targetid), EventBusType.NETWORK_BUS);
    }

    @Override
    protected final void onFailure(String requestId) {
        Logger.log("last seen request failed request_id = %s", requestId);
    }
}
