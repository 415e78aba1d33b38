package com.ixtefen.android.gpns;

import android.os.Handler;
import android.os.Message;

/**
 * Receives the bound clients' messages. A client's connect (what 9991) makes it the one told of a
 * registration; every other message goes to the service.
 */
final class ServiceHandler extends Handler
{
	private final BaseService service;

	ServiceHandler(final BaseService service)
	{
		this.service = service;
	}

	@Override
	public final void handleMessage(final Message msg)
	{
		if (msg.what == 9991)
		{
			BaseService.getSessionManager().setClient(msg.replyTo);
		}
		else
		{
			service.handleMessage(msg);
		}
	}
}
