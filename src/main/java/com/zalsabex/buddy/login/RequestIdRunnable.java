/*
 * Main-loop task that passes the id of a successfully acknowledged request to ChatSessionManager's
 * ack handler; the owner field is not read by run.
 */
package com.zalsabex.buddy.login;

import com.veltenex.model.RequestId;
import com.veltenex.session.chat.ChatSessionManager;

final class RequestIdRunnable implements Runnable 
{
	final RequestAckHandler owner;
	final RequestId requestId;

	public RequestIdRunnable(RequestAckHandler owner, RequestId requestId)
	{
		this.owner = owner;
		this.requestId = requestId;
	}

	@Override
	public final void run() 
	{
		ChatSessionManager.getInstance().getAckHandler().fire(this.requestId);
	}
}
