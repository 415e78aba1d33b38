/*
 * Handles command 10, the server's acknowledgement of a client request. The request is removed
 * from NetworkDispatcher's pending list, and the result is reported twice: a main-loop task fires
 * ChatSessionManager's ack or ack-error handler, and an event_acked AckEvent carries 0 for success
 * or 96 for failure. onFailure posts event_acked with code -1.
 */
package com.zalsabex.buddy.login;

import Auth.S2C.RequestAckInfo;

import com.renvemex.network.dispatch.NetworkDispatcher;
import com.veltenex.event.EventBus2;
import com.veltenex.event.bus.network.AckEvent;
import com.veltenex.loop.MainLoop;
import com.veltenex.model.RequestId;
import com.veltenex.packet.AbstractPacketHandler;
import com.veltenex.chat.ProtocolParser;

public final class RequestAckHandler extends AbstractPacketHandler
{
	public RequestAckHandler(){super();}

	@Override
	public final int getCommand()
	{
		return 10;
	}

	@Override
	public final int getErrorCommand()
	{
		return 10;
	}


	@Override
	protected final void handlePacket(final byte[] data, final int length)
	{
		RequestAckInfo requestAckInfo = ProtocolParser.parseFrom(data, 0, length, RequestAckInfo.class);
		RequestId requestId = new RequestId(requestAckInfo.requestid.toByteArray());
		String requestIdDecimalStr = requestId.toDecimalString();
		NetworkDispatcher.getInstance().removePendingRequest(requestIdDecimalStr);
		// Only error code 96 counts as failure; a missing code, or any other value such as 3, is
		// treated as success.
		boolean isSuccess = (requestAckInfo.ErrorCode == null) || (requestAckInfo.ErrorCode.intValue() != 96);

		if (isSuccess) {
			// The handler call is deferred to the main loop while the event is posted right away,
			// so the event can go out before the handler task runs.
			MainLoop.getInstance().post(new RequestIdRunnable(this, requestId));
			AckEvent ackEvent = new AckEvent(requestId, 0);
			EventBus2.getInstance().post("event_acked", ackEvent);
		} else {
			MainLoop.getInstance().post(new RequestAckInfoRunnable(this, requestAckInfo));
			AckEvent ackEvent = new AckEvent(requestId, 96);
			EventBus2.getInstance().post("event_acked", ackEvent);
		}
	}

	@Override
	protected final void onFailure(final String requestId)
	{
		AckEvent ackEvent = new AckEvent(requestId, -1);
		EventBus2.getInstance().post("event_acked", ackEvent);
	}
}
