/*
 * Holds the single registry for command 0; loading the class creates the instance and then
 * registers a SwitchServerErrorHandler through ConnectionErrorRegistrar.
 */
package com.zalsabex.connerror;

import com.veltenex.discussion2.SubCommandProcessor;

public final class ConnectionErrorRegistry extends SubCommandProcessor {

	/**
	 * This must come before the static block, because static initializers run in source order and
	 * register() calls getInstance(), which would otherwise return null.
	 */
	private static ConnectionErrorRegistry instance = new ConnectionErrorRegistry();

	static {
		ConnectionErrorRegistrar.register();
	}

	public static ConnectionErrorRegistry getInstance() {
		return instance;
	}

	@Override
	public final int getCommand() {
		return 0;
	}
}
