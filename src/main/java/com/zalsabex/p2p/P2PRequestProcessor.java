/*
 * Handles a P2P request from another user. For "v.call", it builds a CallInfo from the parameter
 * and the sender id, may open a P2PSession to the sender's address, and reports an incoming call
 * to VoiceCallManager. For "videocall", it builds a VideoCallInfo and answers through
 * ProtocolRequests.startVideoCall. A null Action is dropped, and any other action is logged as an
 * error.
 */
package com.zalsabex.p2p;

import Auth.Buddy.S2C.RemoteP2PRequest;

import android.text.TextUtils;

import com.veltenex.chat.AccountParser;
import com.veltenex.config2.AppConfig;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.p2p.P2PSession;
import com.veltenex.packet.AbstractPacketHandler;
import com.veltenex.session.AddressFormatter;
import com.veltenex.session.MyInfoManager;
import com.veltenex.util.Logger;
import com.veltenex.util.StringUtil;
import com.veltenex.video.VideoCallInfo;
import com.veltenex.voice.CallInfo;
import com.veltenex.voice.VoiceCallManager;

/**
 * Metadata: Command: 120 Subcommand: 
 * @USAGE: To inform friend client to start connect with P2P 

 * <SENDER>: Server <RECEIVER>: My Client
 */
public final class P2PRequestProcessor extends AbstractPacketHandler{

	@Override
	public final int getCommand() {
		return 120;
	}

	@Override
	protected final void handlePacket(final byte[] data, final int size)
	{
		RemoteP2PRequest request = AccountParser.wire.parseFrom(data, 0, size, RemoteP2PRequest.class);
		Logger.debug("RemoteP2PRequest:%s", request);
		// Returning here keeps the equals calls below from running on a null Action.
		if(request.Action == null)
		{
			return;
		}

		if(request.Action.equals("v.call"))
		{//for voice call
			CallInfo callInfo = new CallInfo();
			if(request.Parameter != null)
			{
				callInfo.callId = StringUtil.fromByteString(request.Parameter);
			}

			if(!TextUtils.isEmpty(request.Address))
			{
				long seq = AddressFormatter.addressToLong(request.Address.split(":")[0]);
				// When the local value is not greater, no connection is started here, but the call
				// is still reported below.
				if(AppConfig.salt > seq)
				{
					//connect directly when the local value is greater than the peer's address value
					P2PSession.reset();
					// reset runs first, so connect starts without a prior session.
					P2PSession.connect(request.Address);
				}
			}

			// userId is set whether or not a P2P session was started above.
			callInfo.userId = request.FromId;
			Logger.debug("receive voice call.from:%d", callInfo.userId);
			VoiceCallManager.getInstance().onIncomingCall(callInfo);
		}
		else if(request.Action.equals("videocall"))
		{
			VideoCallInfo vcInfo = new VideoCallInfo();
			if(request.Parameter != null)
			{
				vcInfo.parameter = StringUtil.fromByteString(request.Parameter);
			}
			vcInfo.userId = request.FromId;
			Logger.debug("You recv video call.from:%d", vcInfo.userId);

			//local user's call info, built but not used further
			VideoCallInfo mInfo = new VideoCallInfo();
			Integer myUserId = MyInfoManager.getInstance().getUserIdValue();
			mInfo.userId = myUserId;
			mInfo.parameter = myUserId.toString();

			ProtocolRequests.getInstance().startVideoCall(vcInfo.userId, "r.1");
		}
		else
		{
			Logger.error("can not handle action:%s", request.Action);
		}
	}

	@Override
	protected final void onFailure(final String requestId) {
		Logger.error("p2p request failed request_id = %s", requestId);
	}

	@Override
	public final int getErrorCommand() {
		return 120;
	}

}
