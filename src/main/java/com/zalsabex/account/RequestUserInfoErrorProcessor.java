/*
 * Turns a user-info error packet into an integer error code, logs it, and posts it as the data of
 * an Event2 named "request_user_error".
 */
package com.zalsabex.account;

import Auth.Buddy.S2C.RequestUserInfoError;

import com.veltenex.chat.AccountParser;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.packet.AbstractPacketHandler;
import com.veltenex.util.Logger;

/**
 * Metadata: Command: 113 Subcommand: 0 
 * @USAGE: GET USER INFO ERROR
 
 * <SENDER>: Server <RECEIVER>: My Client
 */
public final class RequestUserInfoErrorProcessor extends AbstractPacketHandler {

	@Override
	public final int getCommand() {
		return 113;
	}

	@Override
	protected final void handlePacket(final byte[] data, final int size) {
		RequestUserInfoError error = AccountParser.wire.parseFrom(data, 0, size, RequestUserInfoError.class);
		
		// intFromEnum converts the enum field to an Integer, so listeners receive a plain number
		// in event.data rather than the enum value.
		final Integer errorCode = RequestUserInfoError.intFromEnum(error.Error);
		Logger.error("Error info:%d", errorCode);
		
		Event2 event = new Event2();
		event.data = errorCode;
		EventBus2.getInstance().post("request_user_error", event);
	}

	/**
	 * A failed request is only logged and posts no request_user_error event.
	 */
	@Override
	protected final void onFailure(final String requestId) {
		Logger.error("request user error info failed request_id = %s", requestId);
	}

	@Override
	public final int getErrorCommand() {
		return 113;
	}
}
