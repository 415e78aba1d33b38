/*
 * Outgoing request that is always sent with command id 163. Its payload is built lazily from a
 * sub-command and a body.
 */
package com.veltenex.discussion2;

import java.nio.ByteBuffer;

/**
 * The sub command is packed in front of the body.
 */
public final class SubCommandPacket extends BaseRequest {

	private final int subCommand;
	private final byte[] body;
	private boolean built = false;
	private byte[] payload;

	public SubCommandPacket(int subCommand, int command, byte[] body) {
		super(163);
		this.subCommand = subCommand;
		this.body = body;
	}

	@Override
	public final byte[] getData() {
		if (built) {
			return payload;
		}
		ByteBuffer buffer = ByteBuffer.allocate(body.length + 1);
		buffer.put((byte) (subCommand & 0xFF));
		buffer.put(body, 0, body.length);
		payload = buffer.array();
		built = true;
		return payload;
	}
}
