/*
 * Builds the list of cell hosts for the recent-chats list from RecentChatManager's recent list,
 * picking each cell type by the entry's metatag. reset produces the full list, with at most one
 * reminder cell placed first. performFilter keeps only entries whose chat, discussion or club name
 * text matches every word of the query, and shows an empty cell when none match.
 */
package com.zalsabex.ui.view.recent;

import com.zalsabex.ui.view.recent.cell.EmptyRecentCell;
import com.zalsabex.ui.view.recent.cell.RecentCellFactory;
import com.veltenex.bean.BBDiscussionMemberInfo;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.cache.AvatarUrls;
import com.veltenex.discussion.DiscussionCache;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.session.RecentChatManager;
import com.veltenex.ui.base.ListSection;
import com.veltenex.util.Logger;

import java.util.List;

public final class RecentChatAdapter extends ListSection<RecentCellFactory> {

	@Override
	public final void reset() {
		// With no host list nothing happens; otherwise the list is cleared first, so an empty or
		// null recent list leaves it empty.
		if (m_hostList != null) {
			m_hostList.clear();
			final List<BBRecentInfo> list = RecentChatManager.getInstance().getRecentList();
			if (list == null || list.isEmpty()) {
				return;
			}
			
			for (BBRecentInfo info: list) {
				RecentCellFactory host = RecentCellFactory.getFactory().createByTag(info.getMetatag());
				if (host != null) {
					host.setData(info);
					m_hostList.add(host);
				}
				else {
					Logger.log("can not create the host by tag:%s to be deleted", info.getMetatag());
					RecentChatManager.getInstance();
					// Entries whose tag has no cell type are left out of the list and passed back
					// to RecentChatManager.saveRecent.
					RecentChatManager.saveRecent(info);
				}				
			}
			
			// Reminders are added only when at least one real chat cell exists. A nickname made
			// only of digits, such as "12345" but not "abc12" or "", gets the change-id reminder;
			// otherwise an avatar value of 0 or 1 gets the avatar reminder.
			if (m_hostList.size() != 0) {
				if(MyInfoManager.getInstance().getNickname().matches("[0-9]+")) {
					ChangeIdReminderCell cell = new ChangeIdReminderCell(this);
					m_hostList.add(0, cell);
				} else {
					final long myAvatar = MyInfoManager.getInstance().getAvatar();
					if(myAvatar == 1 || myAvatar == 0)
					{
						AvatarReminderCell cell = new AvatarReminderCell(this);
						m_hostList.add(0, cell);
					}
				}
			}
		}
	}

	@Override
	public final void onDestroy() {
		m_hostList.clear();
	}

	@Override
	public final void performFilter(String query) {
		if (m_hostList != null) {
			m_hostList.clear();
			final List<BBRecentInfo> list = RecentChatManager.getInstance().getRecentList();
			if (list == null || list.isEmpty()) {
				return;
			}
			
			// The numeric session id is parsed as a number for each known tag, so a non-numeric id
			// throws here.
			for (BBRecentInfo info: list) {
				String searchStr = null;
				
				if (info.getMetatag().equals("chat")) {
					int uid = Integer.parseInt(info.getNumericSessionId());					
					searchStr = AvatarManager.getInstance().getUserInfo(uid).getDisplayName();
				}
				else if (info.getMetatag().equals("discussion")) {
					long sessionId = Long.parseLong(info.getNumericSessionId());
					DiscussionHolder holder = DiscussionCache.getInstance().getOrCreateHolder(sessionId);
					// A discussion is searched by its title followed by each member's display
					// name, all joined with spaces, so a query can match any member.
					StringBuilder builder = new StringBuilder(holder.getDisplayTitle()).append(" ");
					
					for (BBDiscussionMemberInfo memberInfo: holder.getMembers()) {
						builder.append(AvatarManager.getInstance().getUserInfo(memberInfo.getMemberid()).getDisplayName());
						builder.append(" ");
					}
					
					searchStr = builder.toString();
				}
				else if (info.getMetatag().equals("club")) {
					long sessionId = Integer.parseInt(info.getNumericSessionId());
					
					searchStr = AvatarUrls.getInstance().getClubCache(sessionId).getName();
				}
				
				// Entries with a tag other than chat, discussion or club have no search text and
				// are skipped.
				if (searchStr == null) {
					Logger.log("invalid recent info tag");
					continue;
				}
				
				if (!matchesQuery(searchStr, query))
					continue;
				
				RecentCellFactory host = RecentCellFactory.getFactory().createByTag(info.getMetatag());
				if (host != null) {
					host.setData(info);
					m_hostList.add(host);
				}
				else {
					Logger.log("can not create the host by tag:%s", info.getMetatag());
				}				
			}
			
			// The filtered list never holds reminder cells; when nothing matches, it holds a
			// single EmptyRecentCell.
			if(m_hostList.size() == 0){
				m_hostList.add(new EmptyRecentCell());
			}
		}
	}
	
	/**
	 * Splits the query on single spaces and returns true only if every part is a substring of the
	 * lowercased target; the parts themselves are not lowercased. Example: target "Alice Bob" with
	 * query "ali bo" gives parts "ali" and "bo", both found in "alice bob", so the result is true.
	 * An empty query splits to one empty part, which always matches.
	 */
	private static boolean matchesQuery(final String target, final String query) {
		String[] queryArray = query.split(" ");
		boolean ret = true;
		
		if (queryArray.length != 0) {
			ret = target.toLowerCase().contains(queryArray[0]);
			
			// Once ret is false it stays false, because the if needs ret to still be true.
			for (int i = 1; i < queryArray.length; ++i) {
				if (ret && target.toLowerCase().contains(queryArray[i])) {
					ret = true;
					continue;					
				}
				
				ret = false;
			}
		}

		return ret;
	}
}
