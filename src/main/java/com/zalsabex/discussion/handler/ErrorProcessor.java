/*
 * Handles sub-command 4: decodes an ErrorInfo and posts its ErrorCode on the network bus as
 * discussion_error, leaving any reaction to the listeners.
 */
package com.zalsabex.discussion.handler;

import com.veltenex.event.EventBusType;
import com.veltenex.event.EventBus2;
import com.veltenex.event.Event2;
import com.veltenex.chat.AccountParser;
import com.sellevel.discussion.S2C.ErrorInfo;

public final class ErrorProcessor extends BaseDiscussionProcessor {

	@Override
	@SuppressWarnings("unchecked")
	public final void handlePacket(byte[] pb, int off, int len) {
        final ErrorInfo info = AccountParser.wire.parseFrom(pb, off, len, ErrorInfo.class);
        // Nothing is logged here; the error code reaches the rest of the program only through this
        // event.
        EventBus2.post("discussion_error", new Event2(info.ErrorCode), EventBusType.NETWORK_BUS);
	}

	@Override
	public final int getCommand() {
		return 4;
	}

}
