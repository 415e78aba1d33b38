/*
 * Singleton that routes an incoming command to a handler and runs it later on the main loop. A
 * handler in its own 256-slot table is used first, the HandlerRegistry entry otherwise, and a
 * command with neither is only logged.
 */
package com.veltenex.discussion2;

import com.veltenex.config2.AppSignatureChecker;
import com.veltenex.loop.MainLoop;
import com.renvemex.network.dispatch.CommandHandler;
import com.veltenex.util.Logger;

public final class CommandDispatcher {

	private static CommandDispatcher instance = new CommandDispatcher();

	public static CommandDispatcher getInstance() {
		return instance;
	}

	private CommandHandler[] processors = new CommandHandler[256];

	private CommandDispatcher() {
	}

	/**
	 * commandId must lie in 0..255 or the table lookup throws. With a registry handler, null or
	 * empty data is dropped, and it throws only in debug builds.
	 */
	public final void dispatch(int commandId, byte[] data, int size) {
		CommandHandler processor = processors[commandId];
		if (processor != null) {
			MainLoop.getInstance().post(new CommandTask(this, processor, data,
					size));
		} else {

			// no processor registered: fall back to a handler from the registry
			PacketHandler handler = HandlerRegistry.getInstance().getHandler(
					commandId);
			if (handler != null) {
				if (data == null || data.length == 0) {
					if (AppSignatureChecker.debugBuild) {
						throw new RuntimeException(
								"FATAL-SERVER-ERROR unable to get the sub command "
										+ commandId);
					}
				} else {
					MainLoop.getInstance().post(
							new PendingCommandTask(this, handler, data, size));
				}
			} else {
				Logger.error("No Processor for command:%d", commandId);
			}
		}
	}
}
