/*
 * Handles sub-command 1: decodes one DiscussionInfo, applies it to DiscussionCache, calls
 * requestMyOption for that discussion and posts discussion_info_updated.
 */
package com.zalsabex.discussion.handler;

import com.veltenex.event.EventBus2;
import com.veltenex.event.ui.types.DiscussionEvent;
import com.veltenex.discussion.DiscussionCache;
import com.veltenex.discussion2.DiscussionManager;
import com.veltenex.util.Logger;
import com.veltenex.chat.AccountParser;
import com.sellevel.discussion.S2C.DiscussionInfo;

public final class DiscussionInfoProcessor extends BaseDiscussionProcessor {

	@Override
    @SuppressWarnings("unchecked")
	public final void handlePacket(byte[] pb, int off, int len) {
        final DiscussionInfo info = AccountParser.wire.parseFrom(pb, off, len, DiscussionInfo.class);
        Logger.debug("discussion info processor:%s", info.Title);
        // The cache is updated before the event is posted, so listeners that react to
        // discussion_info_updated read the new info.
        DiscussionCache.getInstance().applyDiscussionInfo(info);
        final long did = info.DiscussionId;
        DiscussionManager.getInstance().requestMyOption(did);
        EventBus2.getInstance().post("discussion_info_updated", new DiscussionEvent(info.DiscussionId));
	}

	@Override
	public final int getCommand() {
		return 1;
	}
}
