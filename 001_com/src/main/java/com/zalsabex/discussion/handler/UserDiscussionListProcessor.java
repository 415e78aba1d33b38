package com.zalsabex.discussion.handler;

import com.veltenex.loop.BackgroundExecutor;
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
		if (list.Discussion != null) {
			BackgroundExecutor.getInstance().post(new UserDiscussionListTask(this, list));
		}
	}

}
