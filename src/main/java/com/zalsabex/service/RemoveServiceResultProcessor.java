/*
 * Removes one service account. Its Sid is passed in a one-element list to
 * BuddyCache.removeBuddies, "on_pa_removed" is posted with the id in event.data, and the buddy
 * list is refreshed.
 */
package com.zalsabex.service;

import Service.S2C.RemoteRemoveResult;

import com.veltenex.chat.AccountParser;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.packet.AbstractPacketHandler;
import com.veltenex.session.BuddyManager;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.util.Logger;

import java.util.ArrayList;

/**
 *  @USAGE: Remove one PA account from the list
 *  // Used For PA_REMOVED UI event
 *   <RECEIVER>: My Client
 */
public final class RemoveServiceResultProcessor extends AbstractPacketHandler {

	@Override
	public final int getCommand() {
		return 134;
	}

	@Override
	protected final void handlePacket(final byte[] data, final int size) {
		final RemoteRemoveResult result = AccountParser.wire.parseFrom(data, 0, size, RemoteRemoveResult.class);
		Logger.debug("AddServiceRequestResultProcessor:%s", result);
		
		final int serviceId = result.Sid;
		// removeBuddies takes a collection, so the single id is wrapped in a list sized for one
		// element.
		ArrayList<Integer> serviceIdCollection = new ArrayList<Integer>(1);
		serviceIdCollection.add(serviceId);
		BuddyCache.getInstance().removeBuddies(serviceIdCollection);
		
		Event2 event = new Event2();
		event.data = serviceId;
		EventBus2.getInstance().post("on_pa_removed", event);
		
		// The refresh comes after the cache removal, so the rebuilt list no longer holds the
		// removed entry.
		BuddyManager.getInstance().refreshBuddyList();
	}

	@Override
	protected final void onFailure(final String requestId) {
		Logger.error("remote remove service result failed request_id = %s", requestId);
	}

	@Override
	public final int getErrorCommand() {
		return 134;
	}

}
