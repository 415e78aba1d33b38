package com.veltenex.packet;

import com.renvemex.network.dispatch.CommandHandler;
import com.renvemex.network.dispatch.TimeoutListener;

import java.nio.charset.Charset;

/**
 * Base of the handlers of one command: handlePacket gets each packet of getCommand, onFailure the
 * id of each request of getErrorCommand that timed out.
 */
public abstract class AbstractPacketHandler implements CommandHandler, TimeoutListener {

	@Override
	public final void handle(byte[] data, int size) {
		handlePacket(data, size);
	}

	@Override
	public final void processTimeout(byte[] data, int nByte) {
		onFailure(new String(data, 0, nByte, Charset.forName("UTF-8")));
	}

	protected abstract void handlePacket(byte[] data, int length);

	protected abstract void onFailure(String requestId);
}
