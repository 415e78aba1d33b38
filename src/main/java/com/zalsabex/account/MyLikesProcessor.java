package com.zalsabex.account;

import Auth.Buddy.S2C.MyLikesResponse;

import com.veltenex.chat.AccountParser;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.packet.AbstractPacketHandler;
import com.veltenex.util.Logger;

/**
 * @USAGE:  To get the list of users you like on VelteNex and how many likes you get from other VelteNex users.
 
 * <SENDER>: Server <RECEIVER>: My Client
 */

public final class MyLikesProcessor extends AbstractPacketHandler {

	@Override
	public final int getCommand() {
		// 0x31 is 49 decimal; getErrorCommand returns the same value.
		return 0x31;
	}
	
    @Override
    protected final void handlePacket(final byte[] data, final int size) {
        final MyLikesResponse response = AccountParser.wire.parseFrom(data, 0, size, MyLikesResponse.class);
        
        final BackgroundExecutor executor = BackgroundExecutor.getInstance();
        // The whole response is handed over, and likes are updated on the background executor, off
        // the calling thread.
        executor.execute(new MyLikesRunnable(this, response));
    }

	@Override
	protected final void onFailure(final String requestId) {
		Logger.error("my like response failed request_id = %s", requestId);
	}

	@Override
	public final int getErrorCommand() {
		return 0x31;
	}
}
