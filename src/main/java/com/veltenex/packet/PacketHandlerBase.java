package com.veltenex.packet;

import com.renvemex.network.dispatch.CommandHandler;

/**
 * Base of the handlers of one command that need no timeout: handlePacket gets the whole packet,
 * from offset 0.
 */
public abstract class PacketHandlerBase implements CommandHandler {

	@Override
	public final void handle(byte[] data, int size) {
		handlePacket(data, 0, size);
	}

	public abstract void handlePacket(byte[] data, int offset, int length);
}
