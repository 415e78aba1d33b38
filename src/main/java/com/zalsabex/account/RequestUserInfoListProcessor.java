/*
 * Completes a batched user-info request. The result's RequestId cancels the matching pending
 * request in NetworkDispatcher, the user infos go to AvatarManager, and an AckEvent named
 * "user_info_list" is posted on the network bus. That event has status 0 on success; onFailure
 * posts it with -1.
 */
package com.zalsabex.account;

import Auth.Buddy.S2C.RequestUserInfoListResult;

import com.renvemex.network.dispatch.NetworkDispatcher;
import com.veltenex.chat.AccountParser;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.bus.network.AckEvent;
import com.veltenex.model.RequestId;
import com.veltenex.packet.AbstractPacketHandler;
import com.veltenex.session.AvatarManager;

/**
 * @USAGE: User profile list result
 
 * <SENDER>: Server <RECEIVER>: My Client
 */
public final class RequestUserInfoListProcessor extends AbstractPacketHandler {

	@Override
	public final int getCommand() {
		return 138;
	}
	
	@Override
	public final void handlePacket(byte[] data, int size) {
		RequestUserInfoListResult result = AccountParser.wire.parseFrom(data, 0, size, RequestUserInfoListResult.class);
		// cancelRequest takes the id as a decimal string, so the long RequestId is rendered
		// through RequestId.toDecimalString first.
		String requestValue = new RequestId(result.RequestId.longValue()).toDecimalString();
		NetworkDispatcher.getInstance().cancelRequest(requestValue);
		AvatarManager.getInstance().updateUserInfos(result.UserInfos);
		EventBus2.post("user_info_list", new AckEvent(result.RequestId, 0), EventBusType.NETWORK_BUS);
	}

	@Override
	protected final void onFailure(final String requestId) {
		// The string id is parsed back to a long, so failure acks carry the same id type as
		// success acks.
		EventBus2.post("user_info_list", new AckEvent(Long.valueOf(new RequestId(requestId).getValue()), -1),
				EventBusType.NETWORK_BUS);
	}

	@Override
	public final int getErrorCommand() {
		return 138;
	}
}
