/*
 * Handles command 54, which marks the end of an offline-message batch from the source named by
 * ServerName. For source 0, every buddy chat buffered in ChatInfoProcessor.pendingInfos is
 * acknowledged in a single command-119 message and the buffer is emptied; sources 1 and 2 notify
 * the discussion and club managers. Whatever the source, the shared prefetch task is then
 * rescheduled, so it runs only once the delay has passed after the most recent end marker.
 */
package com.zalsabex.buddy.login;

import Auth.Buddy.C2S.Chat2AckRemote;
import Auth.Buddy.C2S.ChatAckRemote;
import Auth.Buddy.C2S.ChatAckRemote$Builder;
import Auth.Buddy.C2S.Chat2AckRemote$Builder;
import Auth.Buddy.S2C.ChatInfo2;
import Auth.S2C.MessageEnd;

import com.zalsabex.buddy.chat.ChatInfoProcessor;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.veltenex.config2.AppContext;
import com.veltenex.loop.MainLoop;
import com.veltenex.discussion2.DiscussionManager;
import com.veltenex.discussion2.NoResponseRequest;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.model.LoginInfo;
import com.veltenex.packet.AbstractPacketHandler;
import com.veltenex.chat.ProtocolParser;
import com.veltenex.session.RuntimeFlags;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public final class MessageEndHandler extends AbstractPacketHandler {
	private final int stateIdle = 0;
	private final int stateActive = 1;
	private final int stateDone = 2;
	/**
	 * One PrefetchRunnable per handler, reused so that remove() can cancel the previous
	 * scheduling.
	 */
	private Runnable prefetchTask;

	public MessageEndHandler() {
		super();
		prefetchTask = new PrefetchRunnable(this);
	}

	@Override
	public final int getCommand() {
		return 54;
	}

	@Override
	public final int getErrorCommand() {
		return 0;
	}

	@Override
	protected final void handlePacket(final byte[] data, final int length) {
		MessageEnd response = ProtocolParser.parseFrom(data, 0, length, MessageEnd.class);
		LoginInfo loginInfo = RuntimeFlags.createDefaultRequest();
		Logger.warn("Offline message end, server name=" + response.ServerName);
		switch (response.ServerName) {
			case 0 : {
				if (!ChatInfoProcessor.pendingInfos.isEmpty()) {
					ChatAckRemote$Builder ack = new ChatAckRemote$Builder();
					ack.IsSecondAck(false);
					Chat2AckRemote$Builder chat2Ack = new Chat2AckRemote$Builder();
					List<Chat2AckRemote> chat2AckList = new ArrayList<Chat2AckRemote>();
					for (ChatInfo2 info2 : ChatInfoProcessor.pendingInfos) {
						chat2Ack.MsgId(info2.MsgId);
						// Each ack entry carries user id 0 and only the message id varies; the one
						// builder is reused, and each build() produces a separate message.
						chat2Ack.UserId(0);
						chat2AckList.add(chat2Ack.build());
					}
					// The buffer is cleared before sending, so these ids are not acknowledged
					// again by a later end marker, even if this send fails.
					ChatInfoProcessor.pendingInfos.clear();
					ack.MsgPairs(chat2AckList);
					// When RuntimeFlags reports ready, the ack goes out through sendOfflineLogin
					// together with the login request; otherwise it is sent as command 119 over
					// the TCP client with a callback that expects no response.
					if (RuntimeFlags.getInstance().isReady()) {
						Logger.debug("msg-prefetch ack buddy chat messages");
						ProtocolRequests.sendOfflineLogin(loginInfo, ack.build().toByteArray(), 119);
					} else {
						TcpClientManager.getInstance().sendCommandWithCallback(119, ack.build(),
								new NoResponseRequest(), "");
					}
				}
				break;
			}

			case 1 : {
				DiscussionManager.getInstance().onOfflineEnd();
				break;
			}

			case 2 : {
				BBClubChatProxyManager.getInstance().onOfflineMessageEnd();
				break;
			}

			default : {
				Logger.info("msg-prefetch with unknown code " + response.ServerName);
			}
		}
		// Removing first leaves at most one run scheduled. Example: if end markers keep arriving
		// at intervals shorter than the delay, each one pushes the run back again.
		MainLoop.getInstance().remove(prefetchTask);
		MainLoop.getInstance().postDelayed(prefetchTask, TimeUtil.getPrefetchDelay(AppContext.getApplication()));
	}

	@Override
	protected final void onFailure(final String requestId) {
	}
}
