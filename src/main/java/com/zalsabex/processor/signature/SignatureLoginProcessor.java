package com.zalsabex.processor.signature;

import Auth.Buddy.S2C.BuddyOnlineList;

import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.chat.AccountParser;
import com.veltenex.event.EventBus2;
import com.veltenex.event.bus.payload.OnlineCountEvent;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.packet.AbstractPacketHandler;
import com.veltenex.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The buddies' online status after login (command 99, the answer to
 * ProtocolRequests.requestBuddyOnlineList).
 */
public final class SignatureLoginProcessor extends AbstractPacketHandler {

    @Override
    public final int getCommand() {
        return 99;
    }

    @Override
    public final int getErrorCommand() {
        return 99;
    }

    @Override
    protected final void handlePacket(byte[] data, int length) {
        BuddyOnlineList list = AccountParser.wire.parseFrom(data, 0, length, BuddyOnlineList.class);
        BuddyCache.getInstance().updateOnlineStatus(list.Buddies);
        EventBus2.getInstance().post("buddy_online_list", new OnlineCountEvent(countOnline()));
    }

    @Override
    protected final void onFailure(String requestId) {
        Logger.error("buddy online list request failed request_id = %s", requestId);
    }

    static int countOnline() {
        List<BBBuddyIdInfo> buddies = new ArrayList<BBBuddyIdInfo>();
        BuddyCache.getInstance().getBuddies(buddies);
        int count = 0;
        for (BBBuddyIdInfo buddy : buddies) {
            if (buddy.isOnline()) {
                count++;
            }
        }
        return count;
    }
}
