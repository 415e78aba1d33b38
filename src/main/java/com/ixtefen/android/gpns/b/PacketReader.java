package com.ixtefen.android.gpns.b;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import com.ixtefen.android.gpns.b.a.ConnectionException;
import com.ixtefen.android.gpns.b.b.Packet;

/**
 * Reads the push server's frames from the connection.
 */
public final class PacketReader
{
	private final DataInputStream in;

	public PacketReader(final InputStream in)
	{
		this.in = new DataInputStream(in);
	}

	public final Packet readPacket() throws ConnectionException
	{
		try
		{
			int length = in.readInt();
			int command = in.readUnsignedByte();
			byte[] data = new byte[length - 1];
			in.readFully(data);
			return new Packet(command, data);
		}
		catch (IOException e)
		{
			throw new ConnectionException(String.valueOf(e.getMessage()));
		}
	}
}
