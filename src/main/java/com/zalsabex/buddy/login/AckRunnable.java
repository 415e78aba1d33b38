/*
 * Finishes one fetched-message request on the main loop, posted by ResponseMessageHandler. The
 * request id is acked with both the discussion manager and the club proxy manager, any chats
 * updated from the response are saved, and an AckEvent with code 0 is posted on the network bus.
 */
package com.zalsabex.buddy.login;

import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.bus.network.AckEvent;
import com.veltenex.discussion2.DiscussionManager;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.model.RequestId;

import java.util.List;

final class AckRunnable implements Runnable
{
	final ResponseMessageHandler owner;
	final RequestId requestId;
	final List messages;

	public AckRunnable(ResponseMessageHandler owner, RequestId requestId, List messages)
	{
		this.owner = owner;
		this.requestId = requestId;
		this.messages = messages;
	}

	@Override
	public final void run() 
	{
		DiscussionManager.getInstance().ackRequest(this.requestId);
		BBClubChatProxyManager.getInstance().ackMessage(this.requestId);
		// An empty list skips the database write; the ack and the event still happen.
		if (!this.messages.isEmpty()) {
			UserDatabaseManager.getBuddyManager().saveChats(this.messages);
		}
		EventBus2.postOnBus("core_on_message_received", new AckEvent(this.requestId, 0), EventBusType.NETWORK_BUS);
	}
}
