/*
 * Handles sub-command 12, a discussion update carried as an Info record.
 * DiscussionChatManager.applyInfo turns it into a chat, which is added to the discussion's
 * ChatSession and pushed to the recent-chat list without any ordering check. Listeners then get
 * discussion_info_updated.
 */
package com.zalsabex.discussion.handler;

import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.event.EventBus2;
import com.veltenex.event.ui.types.DiscussionEvent;
import com.veltenex.cache.AvatarUrls;
import com.veltenex.cache.ChatSession;
import com.veltenex.cache.DiscussionChatItem;
import com.veltenex.discussion.DiscussionChatManager;
import com.veltenex.discussion2.DiscussionManager;
import com.veltenex.util.Logger;
import com.veltenex.chat.AccountParser;
import com.veltenex.session.RecentChatManager;
import com.veltenex.session.UiPrefs;
import com.sellevel.discussion.S2C.Info;

public final class DiscussionUpdateProcessor extends BaseDiscussionProcessor {

	@Override
	public final int getCommand() {
		return 12;
	}

	@Override
    @SuppressWarnings("unchecked")
	public final void handlePacket(byte[] pb, int off, int len) {
        final Info info = AccountParser.wire.parseFrom(pb, off, len, Info.class);
        Logger.debug("discussion update info processor %s", info);

        DiscussionChatManager dm = DiscussionChatManager.getInstance();
        BBDiscussionChat dc = dm.applyInfo(info);

        AvatarUrls cache = AvatarUrls.getInstance();
        // The session is looked up by the discussion id of the chat returned from applyInfo, not
        // by the packet's own id.
        ChatSession cs = cache.getDiscussionCache(dc.getDiscussionid());
        DiscussionChatItem chatItem = new DiscussionChatItem(dc);
        cs.addChat(chatItem);
        // As with chat messages, a MsgId that is present is removed from DiscussionManager once
        // the update is stored.
        if (info.MsgId != null) {
            DiscussionManager.getInstance().removeMessageId(info.DiscussionId, info.MsgId);
        }

        // A NewType of 4 turns the discussion on in UiPrefs; a null NewType or any other value
        // leaves the preference unchanged.
        if (info.NewType != null) {
            int n = info.NewType;
            if (n == 4) {
                UiPrefs.getInstance().setDiscussionEnabled(true, info.DiscussionId);
            }
        }
        
        RecentChatManager.getInstance().updateDiscussionRecent(chatItem.getId(), chatItem, true);
        EventBus2.getInstance().post("discussion_info_updated", new DiscussionEvent(info.DiscussionId));
	}

}
