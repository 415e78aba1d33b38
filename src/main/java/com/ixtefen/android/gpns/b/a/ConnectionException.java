package com.ixtefen.android.gpns.b.a;

/**
 * The connection to the push server ended or could not be read.
 */
public final class ConnectionException extends Exception
{
	public ConnectionException(final String message)
	{
		super(message);
	}
}
