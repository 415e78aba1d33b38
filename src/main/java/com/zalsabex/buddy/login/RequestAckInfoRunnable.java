/*
 * Main-loop task that passes a failed acknowledgement, with its full RequestAckInfo, to
 * ChatSessionManager's ack-error handler.
 */
package com.zalsabex.buddy.login;

import Auth.S2C.RequestAckInfo;

import com.veltenex.session.chat.ChatSessionManager;

final class RequestAckInfoRunnable implements Runnable
{
	final RequestAckHandler owner;
	final RequestAckInfo info;

	public RequestAckInfoRunnable(RequestAckHandler owner, RequestAckInfo info)
	{
		this.owner = owner;
		this.info = info;
	}

	@Override
	public final void run() 
	{
		ChatSessionManager.getInstance().getAckErrorHandler().fire(info);
	}
}
