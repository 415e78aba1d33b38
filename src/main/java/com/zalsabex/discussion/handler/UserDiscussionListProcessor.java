package com.zalsabex.discussion.handler;

import com.veltenex.chat.AccountParser;
import com.sellevel.discussion.S2C.UserDiscussionList;

public final class UserDiscussionListProcessor extends BaseDiscussionProcessor {

	@Override
	public final int getCommand() {
		return 2;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void handlePacket(byte[] pb, int off, int len) {
		final UserDiscussionList list = AccountParser.wire.parseFrom(pb, off, len, UserDiscussionList.class);

		// A packet without a discussion list is ignored, and the stored list is left unchanged.
		// Packets are handled on the worker loop already: the list is synced here, in packet order,
		// so a group that arrives after it is not wiped by it.
		if (list.Discussion != null) {
			new UserDiscussionListTask(this, list).run();
		}
	}

}
