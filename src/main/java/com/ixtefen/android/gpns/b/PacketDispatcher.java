/*
 * Routes incoming packets to the handler registered for their command number, using a table that
 * initHandlers builds.
 */
package com.ixtefen.android.gpns.b;

import java.util.HashMap;

import com.ixtefen.android.gpns.b.b.Packet;
import com.ixtefen.android.gpns.d.HeartbeatHandler;
import com.ixtefen.android.gpns.d.MessageHandler;
import com.ixtefen.android.gpns.d.PacketHandler;
import com.ixtefen.android.gpns.d.RegisterHandler;
import com.ixtefen.android.gpns.config.GpnsConfig;

public final class PacketDispatcher 
{
	/**
	 * One handler per command; a second handler with the same command replaces the first.
	 */
	private static HashMap<Integer, PacketHandler> handlers = new HashMap<>();
	
	public static void initHandlers()
	{
		// Clearing first makes repeated calls rebuild the same three entries rather than keep
		// older objects.
		handlers.clear();
		register(new RegisterHandler());
		register(new HeartbeatHandler());
		register(new MessageHandler());
	}
	
	private static void register(final PacketHandler handler)
	{
		handlers.put(handler.getCommand(), handler);
	}
	
	public static void dispatch(final Packet packet)
	{
		final PacketHandler handler = handlers.get(packet.getCommand());
		// Packets with an unknown command, or with null data, are dropped without logging.
		if(handler != null)
		{
			byte[] data = packet.getData();
			if(data != null)
			{
				try 
				{
					// The whole payload is passed, offset 0 to data.length; a handler failure is
					// logged, not thrown, so dispatching of later packets goes on.
					handler.handle(data, 0, data.length);
				}
				catch(Exception e)
				{
					GpnsConfig.logException(e);
				}
			}
		}
	}
}
