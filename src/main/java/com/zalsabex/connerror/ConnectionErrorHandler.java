/*
 * Base for connection-error subcommands. process ignores the payload, calls handleError, and logs
 * any Exception it throws, so that Exception does not reach the caller.
 */
package com.zalsabex.connerror;

import com.veltenex.processor.SubCommandHandler;
import com.veltenex.util.Logger;

public abstract class ConnectionErrorHandler implements SubCommandHandler {
	
	@Override
	public void process(final byte[] data, final int offset, final int size) {
		try {
			handleError();
		} catch (final Exception e) {
			Logger.error(e);
		}
	}

	abstract public void handleError();
}
