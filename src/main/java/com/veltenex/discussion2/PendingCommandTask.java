/*
 * Holds the dispatcher, registry handler, data and size that CommandDispatcher captures when it
 * posts a registry-handled command to the main loop.
 */
package com.veltenex.discussion2;

final class PendingCommandTask implements Runnable {

	final CommandDispatcher owner;
	final PacketHandler processor;
	final byte[] data;
	final int size;

	PendingCommandTask(final CommandDispatcher owner, final PacketHandler processor,
			final byte[] data, final int size) {
		this.owner = owner;
		this.processor = processor;
		this.data = data;
		this.size = size;
	}

	@Override
	public void run() {
	}

}
