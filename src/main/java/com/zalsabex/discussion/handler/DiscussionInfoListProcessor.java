/*
 * Handles sub-command 13, a batch of discussion infos and member lists. Each info is applied to
 * DiscussionCache, each member list updates the cached members, and events tell listeners what
 * changed.
 */
package com.zalsabex.discussion.handler;

import com.veltenex.event.EventBusType;
import com.veltenex.event.EventBus2;
import com.veltenex.event.Event2;
import com.veltenex.event.ui.types.DiscussionEvent;
import com.veltenex.discussion.DiscussionCache;
import com.veltenex.chat.AccountParser;
import com.sellevel.discussion.S2C.DiscussionInfo;
import com.sellevel.discussion.S2C.DiscussionInfoList;
import com.sellevel.discussion.S2C.DiscussionMemberList;

public final class DiscussionInfoListProcessor extends BaseDiscussionProcessor {

	@Override
	public final int getCommand() {
		return 13;
	}

	@Override
    @SuppressWarnings("unchecked")
	public final void handlePacket(byte[] pb, int off, int len) {
        final DiscussionInfoList list = AccountParser.wire.parseFrom(pb, off, len, DiscussionInfoList.class);

		// A null infos or memberLists field is skipped, so either half of the batch may be absent.
		if (list.infos != null) {
			for (final DiscussionInfo info : list.infos) {
				DiscussionCache.getInstance().applyDiscussionInfo(info);
			}
		}

		if (list.memberLists != null) {
			for (final DiscussionMemberList member : list.memberLists) {
				final long did = member.DiscussionId;
				final boolean b = DiscussionCache.getInstance().updateMembers(did, member.Member,
						member.MemberVersion);
				// discussion_mem_updated is posted only for discussions whose members
				// updateMembers reports as changed.
				if (b) {
					EventBus2.post("discussion_mem_updated", new DiscussionEvent(did), EventBusType.NETWORK_BUS);
				}
			}

			// ALL_DISCUSSION_UPDATED is posted once per packet after the member loop, and only
			// when memberLists is present.
			EventBus2.post("ALL_DISCUSSION_UPDATED", new Event2(), EventBusType.NETWORK_BUS);
		}
	}

}
