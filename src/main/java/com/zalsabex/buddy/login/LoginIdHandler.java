/*
 * Handles command 254 by reading the first eight payload bytes as a request id and storing its
 * value as the login id in FileCacheManager.
 */
package com.zalsabex.buddy.login;

import com.veltenex.model.RequestId;
import com.veltenex.packet.AbstractPacketHandler;
import com.veltenex.session.FileCacheManager;

public final class LoginIdHandler extends AbstractPacketHandler
{

	@Override
	protected final void onFailure(final String requestId)
	{
	}

	@Override
	public final int getCommand() 
	{
		return 254;
	}

	@Override
	public final void handlePacket(final byte[] data, final int length) 
	{
		byte[] id = new byte[8];
		// A payload shorter than eight bytes makes arraycopy throw; any bytes past the eighth are
		// ignored.
		System.arraycopy(data, 0, id, 0, 8);

		RequestId requestId = new RequestId(id);
		FileCacheManager.getInstance().setLoginId(requestId.getValue());
	}

	@Override
	public final int getErrorCommand() 
	{
		return 254;
	}
	
}
