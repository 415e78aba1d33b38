/*
 * Reads packets from a reader and passes each to a listener, on whatever thread runs it, until the
 * thread is interrupted or the connection fails. On a ConnectionException the listener is told
 * which client disconnected.
 */
package com.ixtefen.android.gpns.b;

import com.ixtefen.android.gpns.b.a.ConnectionException;
import com.ixtefen.android.gpns.b.b.Packet;
import com.ixtefen.android.gpns.config.GpnsConfig;

public final class MessageLoop implements Runnable 
{
    private final int clientId;
    private final PacketReader reader;
    private final PacketListener listener;
    
    public MessageLoop(final int clientId, final PacketReader reader, final PacketListener listener)
    {
        this.clientId = clientId;
        this.reader = reader;
        this.listener = listener;
    }
    
    @Override
    public final void run() 
    {
        Packet p = null;
    	try
        {
            // Checked only between packets, and interrupted() clears the flag; a readPacket call
            // that is blocked is not ended by this test.
            while(!Thread.interrupted())
            {
            	try
                {
                    p = this.reader.readPacket();
                    this.listener.onPacket(p);
                }
            	catch (ConnectionException e) 
                {
                    // The loop ends right after this report, so a broken connection is never read
                    // again.
                    this.listener.onDisconnected(clientId);
                    break;
                }
            }
        }
    	catch(Exception e)
    	{
    		// Any other exception, including one thrown by onPacket, leaves the while loop too, so
    		// reading stops without onDisconnected being called.
    		GpnsConfig.logException(e);
    	}
    }
}
