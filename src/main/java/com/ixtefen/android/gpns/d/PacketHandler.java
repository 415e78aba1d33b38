package com.ixtefen.android.gpns.d;

public interface PacketHandler
{
	int getCommand();

	void handle(byte[] data, int offset, int length) throws Exception;
}
