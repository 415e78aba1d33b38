package com.zalsabex.processor.signature;

import Auth.Buddy.S2C.BuddyOnline;
import Auth.Buddy.S2C.UserStatusInfo;

import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.chat.AccountParser;
import com.veltenex.event.EventBus2;
import com.veltenex.event.bus.payload.OnlineCountEvent;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.packet.AbstractPacketHandler;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;

/**
 * A buddy came online or went offline (command 1, sent by the server to the buddy's buddies).
 */
public final class SignatureNotifyProcessor extends AbstractPacketHandler {

    @Override
    public final int getCommand() {
        return 1;
    }

    @Override
    public final int getErrorCommand() {
        return 1;
    }

    @Override
    protected final void handlePacket(byte[] data, int length) {
        BuddyOnline online = AccountParser.wire.parseFrom(data, 0, length, BuddyOnline.class);
        BBBuddyIdInfo buddy = BuddyCache.getInstance().getBuddy(online.UserId);
        if (buddy == null) {
            Logger.error("can not get the buddy info:%d", online.UserId);
            return;
        }
        buddy.setOnlineStatus(UserStatusInfo.intFromEnum(online.Status.Status));
        if (buddy.isOffline()) {
            buddy.setLastSeen(TimeUtil.currentSeconds());
        }
        EventBus2.getInstance().post("buddy_online_list", new OnlineCountEvent(SignatureLoginProcessor.countOnline()));
    }

    @Override
    protected final void onFailure(String requestId) {
        Logger.error("buddy status notify failed request_id = %s", requestId);
    }
}
