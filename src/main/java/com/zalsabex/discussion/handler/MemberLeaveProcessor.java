/*
 * Handles sub-command 6 under dispatcher command 160. It parses a MemberLeave, passes its
 * discussion id and user id to DiscussionCache.onMyOptionChanged, and posts discussion_mem_leave
 * unless that call returns true.
 */
package com.zalsabex.discussion.handler;

import com.veltenex.event.EventBus2;
import com.veltenex.bus.event.data.MemberData;
import com.veltenex.discussion.DiscussionCache;
import com.veltenex.util.Logger;
import com.veltenex.chat.AccountParser;
import com.sellevel.discussion.S2C.MemberLeave;

public final class MemberLeaveProcessor extends BaseDiscussionProcessor {

	@Override
	public final int getCommand() {
		return 6;
	}

	@Override
    @SuppressWarnings("unchecked")
	public final void handlePacket(byte[] pb, int off, int len) {
		// A parse failure throws out of handlePacket and is logged by process, so no cache change
		// or event happens.
		final MemberLeave leave = AccountParser.wire.parseFrom(pb, off, len, MemberLeave.class);
		Logger.debug("MemberLeave:%s", leave);
		final long did = leave.DiscussionId;
		final int cgid = leave.UserId;
		// A true result from removeMember suppresses the leave event.
		final boolean myselfLeave = DiscussionCache.onMyOptionChanged(did, cgid);
		
		if (!myselfLeave) {
			EventBus2.getInstance().post("discussion_mem_leave",
					new MemberData(cgid, did));
		}
	}

}
