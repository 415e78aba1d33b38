/*
 * Handles the result of adding a service account identified by Sid. Action 1 is treated as a
 * rejection and posts "on_pa_add_fail". Any other value, including a missing Action, adds Sid to
 * BuddyCache, posts "on_pa_add_success" and refreshes the buddy list. Both events carry Sid in
 * event.data.
 */
package com.zalsabex.service;

import Service.S2C.RemoteAddResult;

import com.veltenex.chat.AccountParser;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.packet.AbstractPacketHandler;
import com.veltenex.session.BuddyManager;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.util.Logger;

/**
 *  @USAGE: To deploy new PA Account for user with prompt text

 *   <RECEIVER>: My Client
 */
public final class AddServiceResultProcessor extends AbstractPacketHandler {

	@Override
	public final int getCommand() {
		return 133;
	}

	
	@Override
	protected final void handlePacket(final byte[] data, final int size)
	{
		final RemoteAddResult result = AccountParser.wire.parseFrom(data, 0, size, RemoteAddResult.class);
		Logger.debug("AddServiceRequestResultProcessor:%s", result);
		
		// The null check comes first, because comparing a null Integer with 1 would unbox it and
		// throw NullPointerException.
		if(result.Action != null && result.Action == 1)
		{
			Logger.debug("AddService - Rejected");
			Event2 event = new Event2();
			event.data = result.Sid;
			EventBus2.getInstance().post("on_pa_add_fail", event);
			return;
		}
		Logger.debug("AddService - Approved");
		//add this pa to cache
		BuddyCache.getInstance().addServiceBuddy(result.Sid);

		Event2 event = new Event2();
		event.data = result.Sid;
		EventBus2.getInstance().post("on_pa_add_success", event);

		// The refresh follows the cache insert, so the rebuilt list can include the new entry.
		BuddyManager.getInstance().refreshBuddyList();
	}

	@Override
	protected final void onFailure(final String requestId) {
		Logger.error("add service result failed request_id = %s", requestId);
	}

	@Override
	public final int getErrorCommand() {
		return 133;
	}
}
