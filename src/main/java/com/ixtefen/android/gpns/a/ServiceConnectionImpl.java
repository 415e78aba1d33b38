/*
 * Receives bind events for a ServiceClient: on connect it wraps the binder in a Messenger, stores
 * it on the client and sends a code 9991 message whose replyTo lets the service answer; on
 * disconnect it clears the messenger so later sends are dropped.
 */
package com.ixtefen.android.gpns.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

final class ServiceConnectionImpl implements ServiceConnection 
{

	final ServiceClient client;

	ServiceConnectionImpl(final ServiceClient client) 
	{
		this.client = client;
	}

	@Override
	public final void onServiceConnected(final ComponentName arg0, final IBinder service) 
	{
		client.serviceMessenger = new Messenger(service);
		try
		{
			Message msg = Message.obtain(null, 9991);
			msg.replyTo = client.replyMessenger;
			client.serviceMessenger.send(msg);
		}
		catch(RemoteException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public final void onServiceDisconnected(final ComponentName arg0)
	{
		client.serviceMessenger = null;
	}

}
