/*
 * Handles sub-command 7, a member joining a discussion. When the joining user is the current user,
 * the discussion is reloaded and its info is requested through DiscussionManager. For anyone else,
 * only that member is loaded into the cache and discussion_mem_join is announced.
 */
package com.zalsabex.discussion.handler;

import com.veltenex.bean.BBDiscussion;
import com.veltenex.event.EventBus2;
import com.veltenex.bus.event.data.MemberData;
import com.veltenex.discussion.DiscussionCache;
import com.veltenex.discussion2.DiscussionManager;
import com.veltenex.util.Logger;
import com.veltenex.chat.AccountParser;
import com.veltenex.session.MyInfoManager;
import com.sellevel.discussion.S2C.MemberJoin;

import java.util.ArrayList;
import java.util.List;

public final class MemberJoinProcessor extends BaseDiscussionProcessor {

	@Override
	public final int getCommand() {
		return 7;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void handlePacket(byte[] pb, int off, int len) {
		final MemberJoin join = AccountParser.wire.parseFrom(pb, off, len, MemberJoin.class);
		Logger.debug("MemberJoin:%s", join);
		final long did = join.DiscussionId;
		final int cgid = join.UserId;
		final boolean myselfJoin = MyInfoManager.getInstance().isCurrentUser(cgid);

		if (myselfJoin == true) {
			Logger.debug("i join new discussion:" + did);
			DiscussionCache.getInstance().reloadDiscussion(did);
			// requestDiscussionInfos takes a list, so the single discussion is wrapped in a list
			// of capacity one.
			final List<BBDiscussion> list = new ArrayList<BBDiscussion>(1);
			list.add(DiscussionCache.getInstance().getOrCreateHolder(did).getDiscussion());
			DiscussionManager.getInstance().requestDiscussionInfos(list);
		} else {
			// For another user only the joining member is loaded, not the whole discussion.
			DiscussionCache.getInstance().loadMember(did, cgid);
			EventBus2.getInstance().post("discussion_mem_join",
					new MemberData(cgid, did));
		}

	}

}
