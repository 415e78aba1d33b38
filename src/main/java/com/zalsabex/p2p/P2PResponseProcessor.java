/*
 * Routes the remote side's answer to a voice call by its Action. "vc.accept", "vc.reject",
 * "vc.hang" and "vc.busy" each go to the matching VoiceCallManager callback, with a CallInfo
 * carrying the call id and the responding user's id. On accept with a non-empty address, a fresh
 * P2PSession is connected first. Unknown actions are logged as errors.
 */
package com.zalsabex.p2p;

import Auth.Buddy.S2C.RemoteP2PResponse;

import android.text.TextUtils;

import com.veltenex.chat.AccountParser;
import com.veltenex.p2p.P2PSession;
import com.veltenex.packet.AbstractPacketHandler;
import com.veltenex.util.Logger;
import com.veltenex.util.StringUtil;
import com.veltenex.voice.CallInfo;
import com.veltenex.voice.VoiceCallManager;

/**
 * Metadata: Command: 121 Subcommand: 
 * @USAGE:  To inform friend client to start connect with P2P. This is response from P2PRequest

 * <SENDER>: Server <RECEIVER>: My Client
 */
public final class P2PResponseProcessor extends AbstractPacketHandler{
	
	@Override
	public final int getCommand() {
		return 121;
	}
	
	@Override
	protected final void handlePacket(final byte[] data, final int size)
	{
		final RemoteP2PResponse response = AccountParser.wire.parseFrom(data, 0, size, RemoteP2PResponse.class);
		Logger.debug("RemoteP2PResponse:%s", response);
		final String action = response.Action;
		Logger.debug("ActionCode %s", action);
		// CallInfo is filled before the branch, so every action handler receives the same call id
		// and sender.
		final CallInfo callInfo = new CallInfo();
		
		if(response.Parameter != null)
		{
			callInfo.callId = StringUtil.fromByteString(response.Parameter);
		}
		callInfo.userId = response.FromId;
		
		if(action.equals("vc.accept"))
		{
			if(!TextUtils.isEmpty(response.Address))
			{
				// Unlike P2PRequestProcessor, accept connects whenever an address is present, with
				// no comparison against AppConfig.salt.
				P2PSession.reset();
				P2PSession.connect(response.Address);
			}
			VoiceCallManager.getInstance().onRemoteAccept(callInfo);
		}
		else if(action.equals("vc.reject"))
		{
			VoiceCallManager.getInstance().onRemoteReject(callInfo);
		}
		else if(action.equals("vc.hang"))
		{
			VoiceCallManager.getInstance().onRemoteHangup(callInfo);
		}
		else if(action.equals("vc.busy"))
		{
			VoiceCallManager.getInstance().onRemoteBusy(callInfo);
		}
		else
		{
			Logger.error("Invalid action BB P2P response %s", response);
		}
	}

	@Override
	protected final void onFailure(final String requestId) {
		Logger.error("p2p response failed request_id = %s", requestId);
	}

	@Override
	public final int getErrorCommand() {
		return 121;
	}
}
