package com.ixtefen.android.gpns.c;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.ixtefen.android.gpns.f.GpnsConfig;

/**
 * Keeps the bound app's messenger. The app is asked (what 2) to fetch the registration id when it
 * connects and whenever the server gives a new one.
 */
public final class SessionManager
{
	private Messenger client;

	public final synchronized void setClient(final Messenger client)
	{
		this.client = client;
		requestRegistration();
	}

	public final synchronized void requestRegistration()
	{
		if (client != null)
		{
			try
			{
				client.send(Message.obtain(null, 2));
			}
			catch (RemoteException e)
			{
				GpnsConfig.logException(e);
			}
		}
	}
}
