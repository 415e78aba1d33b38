package com.zalsabex.buddy.chat;

import Auth.Buddy.C2S.RequestAddBuddy;

import com.veltenex.chat.AccountParser;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.packet.AbstractPacketHandler;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.UnreadCountManager;
import com.veltenex.util.Logger;

/**
 * A buddy request from another user (command 101, the server naming the requester in UserId): it
 * is kept as a request received (remote state 3) with its message and source, counted unread under
 * "buddy_req", its sender's profile is asked for, and the requests screen is told
 * ("remote_invitation_received", the sender's id).
 */
public final class BuddyRequestProcessor extends AbstractPacketHandler {
    @Override
    public final int getCommand() {
        return 101;
    }

    @Override
    public final int getErrorCommand() {
        return 101;
    }

    @Override
    protected final void handlePacket(byte[] data, int length) {
        RequestAddBuddy request = AccountParser.wire.parseFrom(data, 0, length, RequestAddBuddy.class);
        int userId = request.UserId;
        UserDatabaseManager.getInstance().sessionManager.markRequested(userId, request.Message,
                request.SubType == null ? -1 : request.SubType, 0f);
        if (!UnreadCountManager.getInstance().hasSession("buddy_req" + userId)) {
            UnreadCountManager.getInstance().incrementUnread("buddy_req" + userId);
        }
        if (AvatarManager.getInstance().needsRefresh(userId)) {
            AvatarManager.getInstance().requestUserInfo(userId, null);
        }
        EventBus2.post("remote_invitation_received", new Event2(userId), EventBusType.NETWORK_BUS);
    }

    @Override
    protected final void onFailure(String requestId) {
        Logger.log("buddy request failed request_id = %s", new Object[]{requestId});
    }
}
