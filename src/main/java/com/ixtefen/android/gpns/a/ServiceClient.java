/*
 * Client side of GNotificationService: start launches and binds to it, stop unbinds and stops it,
 * and send forwards messages once connected. Binding is asynchronous; ServiceConnectionImpl fills
 * serviceMessenger when the connection is up, and ReplyHandler routes answers to the callback.
 */
package com.ixtefen.android.gpns.a;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.ixtefen.android.gpns.GNotificationService;

public final class ServiceClient 
{

	/**
	 * Null until onServiceConnected and set back to null on disconnect; send drops messages while
	 * it is null.
	 */
	Messenger serviceMessenger = null;

	Handler callback = null;

	final Messenger replyMessenger = new Messenger(new ReplyHandler(this));

	private ServiceConnection connection = new ServiceConnectionImpl(this);

	private Context context;

	private boolean bound;

	public ServiceClient(final Context context, final Handler callback)
	{
		this.context = context;
		this.callback = callback;
		// Binds only when the service is already running, so otherwise start must be called first.
		if (GNotificationService.isNotificationServiceRunning(context))
		{
			bind();
		}
	}

	public final void start() 
	{
		this.context.startService(new Intent(this.context, GNotificationService.class));
		bind();
	}

	public final void stop() 
	{
		if (bound) {
			this.context.unbindService(connection);
			bound = false;
		}
		this.context.stopService(new Intent(this.context, GNotificationService.class));
	}

	public final void send(final Message message) throws RemoteException {
		if (bound && serviceMessenger != null) {
			message.replyTo = replyMessenger;
			serviceMessenger.send(message);
		}
	}

	private void bind() {
		context.bindService(new Intent(context, GNotificationService.class), connection, Context.BIND_AUTO_CREATE);
		// stop relies on this flag to skip unbindService when bind was never called.
		bound = true;
	}

}
