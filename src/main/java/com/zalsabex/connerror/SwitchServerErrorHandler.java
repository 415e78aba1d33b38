/*
 * Handles connection-error subcommand 1 by switching to another server address, resetting the
 * retry count and dropping the TCP connection.
 */
package com.zalsabex.connerror;

import com.veltenex.config2.AppConfig;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.session.AddressFormatter;
import com.veltenex.session.ReconnectPolicy;
import com.veltenex.util.Logger;

public final class SwitchServerErrorHandler extends ConnectionErrorHandler {

	@Override
	public final int getCommand() {
		return 1;
	}

	@Override
	public final void handleError() {
		Logger.error("tcp-connection error - need to switch connection server %s", AppConfig.eventListener.getServerAddress());
		AddressFormatter.getInstance().switchAddress(1);
		Logger.debug("tcp-connection error - new connection server %s", AppConfig.eventListener.getServerAddress());
		ReconnectPolicy.getInstance().resetRetry();
		// Disconnecting after the address switch and the retry reset means whatever connects next
		// sees both changes.
		TcpClientManager.getInstance().disconnect();
	}
}
