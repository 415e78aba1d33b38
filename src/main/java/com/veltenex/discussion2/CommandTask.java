package com.veltenex.discussion2;

import com.renvemex.network.dispatch.CommandHandler;

/**
 * Carries a processor and its packet to the main loop.
 */
final class CommandTask implements Runnable {

	final CommandDispatcher owner;
	final CommandHandler processor;
	final byte[] data;
	final int size;

	CommandTask(final CommandDispatcher owner, final CommandHandler processor,
			final byte[] data, final int size) {
		this.owner = owner;
		this.processor = processor;
		this.data = data;
		this.size = size;
	}

	@Override
	public void run() {
		processor.handle(data, size);
	}
}
