/*
 * Main-loop task posted by SubCommandProcessor.handle to run one sub-command handler.
 */
package com.veltenex.discussion2;

import com.veltenex.processor.SubCommandHandler;

final class SubCommandTask implements Runnable {

	final SubCommandProcessor owner;
	final SubCommandHandler processor;
	final byte[] data;
	final int size;
	
	SubCommandTask(final SubCommandProcessor owner, final SubCommandHandler processor,
			final byte[] data, final int size) {
		this.owner = owner;
		this.processor = processor;
		this.data = data;
		this.size = size;
	}

	@Override
	public void run() {
		// Skips the leading sub-command byte by passing offset 1 and length size - 1, so a size of
		// 4 passes three body bytes.
		processor.process(data, 1, size - 1);
	}
}
