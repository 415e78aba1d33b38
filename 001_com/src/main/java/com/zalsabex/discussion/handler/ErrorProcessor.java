package com.zalsabex.discussion.handler;

import com.veltenex.bus.event.BusType;
import com.veltenex.bus.event.EventBus;
import com.veltenex.bus.event.EventData;
import com.veltenex.proto.ProtoParser;
import com.sellevel.discussion.S2C.ErrorInfo;

public final class ErrorProcessor extends BaseDiscussionProcessor {

	@Override
	@SuppressWarnings("unchecked")
	public final void handlePacket(byte[] pb, int off, int len) {
        final ErrorInfo info = ProtoParser.wire.parseFrom(pb, off, len, ErrorInfo.class);
        // The error code goes to the network bus rather than the default bus.
        EventBus.postTo("discussion_error", new EventData(info.ErrorCode), BusType.NETWORK_BUS);
	}

	@Override
	public final int getCommand() {
		// Sub-command 4 under dispatcher command 160.
		return 4;
	}

}
