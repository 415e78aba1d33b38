package com.ixtefen.android.gpns.d;

import com.ixtefen.android.gpns.BaseService;

/**
 * Command 2: the server answered a heartbeat, so the connection is alive.
 */
public final class HeartbeatHandler implements PacketHandler
{
	@Override
	public final int getCommand()
	{
		return 2;
	}

	@Override
	public final void handle(final byte[] data, final int offset, final int length)
	{
		BaseService.getLogicController().onHeartbeat();
	}
}
