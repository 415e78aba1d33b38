package com.ixtefen.android.gpns.d;

import android.content.Intent;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import com.ixtefen.android.gpns.BaseService;
import com.ixtefen.android.gpns.b.b.Packet;

/**
 * Command 3: a push message, its id (8 bytes) then its content (UTF-8). The id is acknowledged
 * with the same command, and the content goes to the app as the broadcast's "DATA".
 */
public final class MessageHandler implements PacketHandler
{
	public static final String ACTION_RECEIVE = "com.ixtefen.android.gpns.intent.RECEIVE";

	@Override
	public final int getCommand()
	{
		return 3;
	}

	@Override
	public final void handle(final byte[] data, final int offset, final int length)
	{
		byte[] id = new byte[8];
		ByteBuffer.wrap(data, offset, length).get(id);
		String content = new String(data, offset + 8, length - 8, Charset.forName("UTF-8"));
		BaseService.getLogicController().send(new Packet(3, id));

		Intent intent = new Intent(ACTION_RECEIVE);
		intent.setPackage(BaseService.getAppContext().getPackageName());
		intent.putExtra("DATA", content);
		BaseService.getAppContext().sendBroadcast(intent);
	}
}
