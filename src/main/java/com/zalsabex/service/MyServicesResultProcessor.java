package com.zalsabex.service;

import Service.S2C.MyServicesResult;

import com.veltenex.chat.AccountParser;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.packet.AbstractPacketHandler;
import com.veltenex.util.Logger;

/**
 * @USAGE: Onpush of existing BBServices information

 * <RECEIVER>: My Client
 */
public final class MyServicesResultProcessor extends AbstractPacketHandler {

	@Override
	public final int getCommand() {
		return 135;
	}
	
	@Override
	protected final void handlePacket(final byte[] data, final int size)
	{
		final MyServicesResult result = AccountParser.wire.parseFrom(data, 0, size, MyServicesResult.class);
		// A null list is ignored entirely: there is no cache update and no
		// on_pa_list_arrived event. An empty list is passed on so the cache is cleared.
		if(result.services != null)
		{
			// Cache work runs on the background executor, off the calling thread.
			BackgroundExecutor.getInstance().execute(new MyServicesRunnable(this, result));
		}
	}

	@Override
	protected final void onFailure(final String requestId) {
		Logger.error("my service result failed request_id = %s", requestId);
	}

    @Override
    public final int getErrorCommand() {
        return 135;
    }
	
}
