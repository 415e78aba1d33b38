/*
 * Passes each reply that reaches the client's replyMessenger on to the client's callback handler,
 * dropping it when no callback is set.
 */
package com.ixtefen.android.gpns.a;

import android.os.Handler;
import android.os.Message;

final class ReplyHandler extends Handler 
{

	final ServiceClient client;

	ReplyHandler(final ServiceClient client)
	{
		this.client = client;
	}

	@Override
	public final void handleMessage(final Message msg)
	{
		if (client.callback != null)
		{
			client.callback.handleMessage(msg);
		}
	}

}
