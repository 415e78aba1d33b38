package com.ixtefen.android.gpns.b.b;

/**
 * One frame of the push connection: a command and its body. On the wire, as on the chat connection:
 * 4-byte big-endian length of what follows, 1-byte command, body.
 */
public final class Packet
{
	private final int command;
	private final byte[] data;

	public Packet(final int command, final byte[] data)
	{
		this.command = command;
		this.data = data;
	}

	public final int getCommand()
	{
		return command;
	}

	public final byte[] getData()
	{
		return data;
	}
}
