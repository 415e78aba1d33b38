/*
 * Builds the selectable list of discussion groups. reset first adds the active discussions from
 * the recent-chat list, in that order. It then appends any other active discussion whose option
 * bit four is set. A map serves as a seen-set so that no id appears twice.
 */
package com.zalsabex.ui.view.chat.create.discussion;

import com.zalsabex.ui.view.buzz.circle.group.GroupListItem;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.discussion.DiscussionCache;
import com.veltenex.session.RecentChatManager;
import com.veltenex.ui.base.ListSection;

import java.util.HashMap;

final class DiscussionSection extends ListSection {
	final BTDiscussionListView listView;

	DiscussionSection(BTDiscussionListView listView) {
		this.listView = listView;
	}

	@Override
	public final void reset() {
		super.reset();

		// Only the keys matter; every value stored is null.
		HashMap map = new HashMap();

		for (BBRecentInfo recentInfo : RecentChatManager.getInstance().getDiscussionList()) {
			// Each session id must parse as a long, or a NumberFormatException ends the reset
			// partway through.
			long groupId = Long.parseLong(recentInfo.getNumericSessionId());

			// Discussions in the recent list that are not active are skipped.
			if (DiscussionCache.getInstance().isActive(Long.valueOf(groupId))) {
				GroupListItem item = new GroupListItem();
				item.setData(DiscussionCache.getInstance().getOrCreateHolder(groupId));
				m_hostList.add(item);

				map.put(Long.valueOf(groupId), null);
			}
		}

		for (Long activeId : DiscussionCache.getInstance().listActiveIds()) {
			long discussionId = activeId;

			// Example: recent ids 7 and 9 are both active, and the active ids 9 and 12 both have
			// bit four set. The list becomes 7, 9, 12, and 9 is not added a second time.
			if (DiscussionCache.getInstance().getOrCreateHolder(discussionId).isOptionBitFourSet() &&
					(!map.containsKey(Long.valueOf(discussionId)))) {
				GroupListItem item = new GroupListItem();
				item.setData(DiscussionCache.getInstance().getOrCreateHolder(discussionId));
				m_hostList.add(item);

				map.put(Long.valueOf(discussionId), null);
			}
		}
	}
}
