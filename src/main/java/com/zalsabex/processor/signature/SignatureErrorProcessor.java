package com.zalsabex.processor.signature;

import Auth.Buddy.S2C.RequestUserInfoError;

import com.veltenex.chat.AccountParser;
import com.veltenex.packet.AbstractPacketHandler;
import com.veltenex.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * A buddy request named a user that does not exist (command 13, the request id being the user's
 * id): the user is no longer a buddy.
 */
public final class SignatureErrorProcessor extends AbstractPacketHandler {

    @Override
    public final int getCommand() {
        return 13;
    }

    @Override
    public final int getErrorCommand() {
        return 13;
    }

    @Override
    protected final void handlePacket(byte[] data, int length) {
        RequestUserInfoError error = AccountParser.wire.parseFrom(data, 0, length, RequestUserInfoError.class);
        Logger.error("buddy request error:%d user:%d", RequestUserInfoError.intFromEnum(error.Error), error.RequestId);
        List<Integer> userIds = new ArrayList<Integer>();
        userIds.add(error.RequestId);
        SignatureDeleteProcessor.removeBuddies(userIds);
    }

    @Override
    protected final void onFailure(String requestId) {
        Logger.error("buddy request error failed request_id = %s", requestId);
    }
}
