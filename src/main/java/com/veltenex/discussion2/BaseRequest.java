/*
 * Base outgoing packet with a fixed command id and no body. SubCommandPacket supplies a body
 * through getData, while the command, sender mode and connectivity-based timestamp value stay
 * final.
 */
package com.veltenex.discussion2;

import com.renvemex.network.packet.Packet;
import com.renvemex.network.packet.PacketSender;
import com.veltenex.config2.AppContext;

public class BaseRequest implements Packet {

	private int commandId;

	public BaseRequest(int commandId) {
		this.commandId = commandId;
	}

	@Override
	public final int getCommand() {
		return commandId;
	}

	@Override
	public byte[] getData() {
		return null;
	}

	/**
	 * Offline gives 1000, Wi-Fi or a listed fast mobile subtype gives 5000, and any other
	 * connected network gives 15000.
	 */
	@Override
	public final long getTimestamp() {
		long timestamp;
		if (!NetworkUtils.isNetworkConnected()) {
			timestamp = 1000;
		} else if (NetworkUtils.isFastNetwork(AppContext.getApplication())) {
			timestamp = 5000;
		} else {
			timestamp = 15000;
		}
		return timestamp;
	}

	@Override
	public final PacketSender getSender() {
		return PacketSender.REQUEST_WITH_ID_AND_RESPONSE_WITH_ID;
	}
}
