/*
 * Handles sub-command 11 under dispatcher command 160. It parses a MyDiscussionOption, stores its
 * Option on the discussion's holder, saves the holder's discussion through the chat manager, and
 * then posts discussion_option_update for that discussion id.
 */
package com.zalsabex.discussion.handler;

import com.veltenex.event.EventBus2;
import com.veltenex.event.ui.types.DiscussionEvent;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.discussion.DiscussionCache;
import com.veltenex.util.Logger;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.chat.AccountParser;
import com.sellevel.discussion.S2C.MyDiscussionOption;

public final class MyDiscussionOptionProcessor extends BaseDiscussionProcessor {

	@Override
	public final int getCommand() {
		return 11;
	}

	@Override
    @SuppressWarnings("unchecked")
	public final void handlePacket(byte[] pb, int off, int len) {
		// A parse failure is logged by process and leaves the holder, the database and listeners
		// untouched.
		final MyDiscussionOption info = AccountParser.wire.parseFrom(pb, off, len, MyDiscussionOption.class);
        Logger.debug("BBMyDiscussionOptionProcessor:%s", info);

        final DiscussionHolder holder = DiscussionCache.getInstance().getOrCreateHolder(info.DiscussionId);
        // The holder is updated first, then its discussion is saved. Listeners are notified only
        // after the save.
        holder.setMyOptionLocal(info.Option);
        UserDatabaseManager.getChatManager().saveDiscussion(holder.getDiscussion());

        // The event carries only the discussion id, so listeners must read the new option back
        // from the cache.
        EventBus2.getInstance().post("discussion_option_update", new DiscussionEvent(info.DiscussionId));
	}

}
