/*
 * Handles a delete-account acknowledgement. It posts "on_account_delete" with an empty Event2.
 * Then, if the ack carries a non-empty vcode, it schedules a DeleteAccountRunnable on the main
 * loop with a delay of 1500 to pass that code on. The event goes out before the vcode check, so
 * listeners are told even when no code follows.
 */
package com.zalsabex.account;

import Auth.S2C.DeleteAccountAck;

import com.veltenex.chat.AccountParser;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.loop.MainLoop;
import com.veltenex.packet.AbstractPacketHandler;
import com.veltenex.util.LocaleUtil;
import com.veltenex.util.Logger;

/**
 * Metadata: Command: 9 Subcommand: 0 
 * @USAGE:  Delete Account Request by user
 
 * <SENDER>: Server <RECEIVER>: My Client
 */
public final class DeleteAccountProcessor extends AbstractPacketHandler {

    @Override
    public final int getCommand() {
        return 9;
    }

    @Override
    protected final void handlePacket(final byte[] data, final int size) {
        final DeleteAccountAck result = AccountParser.wire.parseFrom(data, 0, size, DeleteAccountAck.class);
        EventBus2.getInstance().post("on_account_delete", new Event2());

        if (!LocaleUtil.isEmpty(result.vcode)) {
            final String vcode = result.vcode;
            final MainLoop loop = MainLoop.getInstance();
            // The runnable captures vcode now, but VerificationManager receives it only when the
            // delay has elapsed.
            loop.postDelayed(new DeleteAccountRunnable(this, vcode), 1500);
        }
    }

    @Override
    protected final void onFailure(final String requestId) {
        Logger.error("delete account failed request_id = %s", requestId);
    }

    @Override
    public final int getErrorCommand() {
        return 9;
    }
}
