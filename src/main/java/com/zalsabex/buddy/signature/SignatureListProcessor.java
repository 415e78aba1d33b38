package com.zalsabex.buddy.signature;

import Auth.Buddy.S2C.UserSignatureList;

import com.veltenex.chat.AccountParser;
import com.veltenex.packet.AbstractPacketHandler;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.util.Logger;

/**
 * Handles the buddies' signatures (command 106, the reply to ProtocolRequests.requestBuddySignature);
 * the cache is updated off the network thread.
 */
public final class SignatureListProcessor extends AbstractPacketHandler {

    @Override
    public final int getCommand() {
        return 106;
    }

    @Override
    public final int getErrorCommand() {
        return 106;
    }

    @Override
    protected final void handlePacket(byte[] data, int length) {
        UserSignatureList list = AccountParser.wire.parseFrom(data, 0, length, UserSignatureList.class);
        BackgroundExecutor.getInstance().execute(new SignatureChangeTask(this, list));
    }

    @Override
    protected final void onFailure(String requestId) {
        Logger.error("buddy signature request failed request_id = %s", requestId);
    }
}
