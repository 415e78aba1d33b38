/*
 * Handles the server's acknowledgement of a P2P response from this client. Only the "vc.accept"
 * action is acted on: a CallInfo is built from the parameter and the signed-in user's id and
 * passed to VoiceCallManager.onLocalAccept. Other actions are only recorded by the debug log line.
 */
package com.zalsabex.p2p;

import Auth.Buddy.S2C.RemoteP2PResponseAck;

import com.veltenex.chat.AccountParser;
import com.veltenex.packet.AbstractPacketHandler;
import com.veltenex.session.MyInfoManager;
import com.veltenex.util.Logger;
import com.veltenex.util.StringUtil;
import com.veltenex.voice.CallInfo;
import com.veltenex.voice.VoiceCallManager;

/**
 * Metadata: Command: 122 Subcommand: 
 * @USAGE: To inform we have started P2P connection

 * <SENDER>: Server <RECEIVER>: My Client
 */
public final class P2PResponseAckProcessor extends AbstractPacketHandler
{

	@Override
	protected final void handlePacket(byte[] data, int size) {
		RemoteP2PResponseAck response = AccountParser.wire.parseFrom(data, 0, size, RemoteP2PResponseAck.class);
		Logger.debug("RemoteP2PResponseAck:%s", response);

		if(response.Action.equals("vc.accept"))
		{
			CallInfo callInfo = new CallInfo();
			if(response.Parameter != null)
			{
				callInfo.callId = StringUtil.fromByteString(response.Parameter);
			}
			// userId is the local user rather than a peer, because the call is reported through
			// onLocalAccept.
			callInfo.userId = MyInfoManager.getInstance().getUserIdValue();

			VoiceCallManager.getInstance().onLocalAccept(callInfo);
		}
	}

	@Override
	public final int getCommand() {
		return 122;
	}

	@Override
	protected final void onFailure(final String requestId) {
		Logger.error("p2p response ack failed request_id = %s", requestId);
	}

	@Override
	public final int getErrorCommand() {
		return 122;
	}

}
