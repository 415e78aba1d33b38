package com.zalsabex.processor.signature;

import Auth.Buddy.S2C.RemoteAddBuddyResult;

import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.chat.AccountParser;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.p.buddy.BuddyRequestLimiter;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.packet.AbstractPacketHandler;
import com.veltenex.session.BuddyManager;
import com.veltenex.session.UnreadCountManager;
import com.veltenex.session.core.BuddyChangeEvent;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;

/**
 * A buddy request accepted, by either side (command 8): the user becomes a buddy (and may be asked
 * again), listed among the new contacts, his request leaves the requests, his profile is asked for,
 * and the result is acknowledged (command 140).
 */
public final class SignatureAckProcessor extends AbstractPacketHandler {

    @Override
    public final int getCommand() {
        return 8;
    }

    @Override
    public final int getErrorCommand() {
        return 8;
    }

    @Override
    protected final void handlePacket(byte[] data, int length) {
        RemoteAddBuddyResult result = AccountParser.wire.parseFrom(data, 0, length, RemoteAddBuddyResult.class);
        int userId = result.FromId;
        BuddyRequestLimiter.getInstance().removeRequest(userId);
        if (!BuddyCache.getInstance().ensureBuddy(userId)) {
            // the request is handled: it leaves the requests and their count, and he is a new contact
            BBExtraBuddyInfo request = BuddyManager.getExtraBuddyInfo(userId);
            UserDatabaseManager.getInstance().sessionManager.resetByUserId(userId);
            UnreadCountManager.getInstance().clearSession("buddy_req" + userId);
            BuddyManager.getInstance().addBuddyToList(userId, request == null ? 8 : request.getSource(), TimeUtil.currentTime());
            ProtocolRequests.requestBuddyInfo(userId);
            EventBus2.post("buddy_list_change", new Event2(new BuddyChangeEvent(BuddyChangeEvent.CHANGE_ADDED, userId)),
                    EventBusType.NETWORK_BUS);
        }
        ProtocolRequests.sendAddBuddyResultAck(result);
    }

    @Override
    protected final void onFailure(String requestId) {
        Logger.error("add buddy result failed request_id = %s", requestId);
    }
}
