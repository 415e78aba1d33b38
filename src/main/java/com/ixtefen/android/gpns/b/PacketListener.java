package com.ixtefen.android.gpns.b;

import com.ixtefen.android.gpns.b.b.Packet;

public interface PacketListener
{
	void onPacket(Packet packet);

	void onDisconnected(int clientId);
}
