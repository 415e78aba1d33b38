/*
 * Decodes a change-password result packet with AccountParser.wire and posts the decoded
 * ChangePasswordResult, wrapped in an Event2, as "on_password_change" on the network bus. A failed
 * request only logs its request id and posts no event, so listeners hear only about results that
 * were parsed.
 */
package com.zalsabex.account;

import Auth.S2C.ChangePasswordResult;

import com.veltenex.chat.AccountParser;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.packet.AbstractPacketHandler;
import com.veltenex.util.Logger;

/**
 * Metadata: Command: 7 Subcommand: 0
 * @USAGE: CHANGE PASSWORD RESULT
 * <p/>
 * <SENDER>: Server <RECEIVER>: My Client
 */
public final class ChangePasswordProcessor extends AbstractPacketHandler {

    @Override
    public final int getCommand() {
        return 7;
    }

    @Override
    protected final void handlePacket(final byte[] data, final int size) {
        Logger.debug("BBChangePWResponse Processor -> password set changed ");
        // Only the first size bytes of data, starting at offset 0, are decoded, so the buffer may
        // be longer than the packet.
        final ChangePasswordResult result = AccountParser.wire.parseFrom(data, 0, size, ChangePasswordResult.class);
        Event2 event = new Event2(result);
        EventBus2.post("on_password_change", event, EventBusType.NETWORK_BUS);
    }

    @Override
    protected final void onFailure(final String requestId) {
        Logger.error("change password failed request_id = %s", requestId);
    }

    @Override
    public final int getErrorCommand() {
        return 7;
    }

}
