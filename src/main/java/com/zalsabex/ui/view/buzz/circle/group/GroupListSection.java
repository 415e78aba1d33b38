/*
 * Builds the group picker's item list from the discussion cache, ordered so that recently chatted
 * groups come first.
 */
package com.zalsabex.ui.view.buzz.circle.group;

import com.veltenex.bean.BBRecentInfo;
import com.veltenex.discussion.DiscussionCache;
import com.veltenex.session.RecentChatManager;
import com.veltenex.ui.base.ListSection;

import java.util.HashMap;
import java.util.Iterator;

final class GroupListSection
  extends ListSection
{
  final BTBuzzGroupListView listView;
  
  GroupListSection(BTBuzzGroupListView paramBTBuzzGroupListView)
  {
    listView = paramBTBuzzGroupListView;
  }
  
  // Lists groups from recent chats first, then the remaining ones without duplicates
  @Override
  public final void reset()
  {
    super.reset();
    // Keys are the ids already listed and the values are unused, so the map works as a set that
    // stops duplicates.
    HashMap localHashMap = new HashMap();
    Iterator localIterator = RecentChatManager.getInstance().getDiscussionList().iterator();
    Long discussionId;
    while (localIterator.hasNext())
    {
      // Recent entries carry the id as a string; a non-numeric id makes parseLong throw.
      long l = Long.parseLong(((BBRecentInfo)localIterator.next()).getNumericSessionId());
      // A recent group is listed only while it is still active in the cache.
      if (DiscussionCache.getInstance().isActive(Long.valueOf(l)))
      {
        GroupListItem localGroupListItem = new GroupListItem();
        localGroupListItem.setData(DiscussionCache.getInstance().getOrCreateHolder(l));
        m_hostList.add(localGroupListItem);
        localHashMap.put(Long.valueOf(l), null);
      }
    }
    localIterator = DiscussionCache.getInstance().listActiveIds().iterator();
    while (localIterator.hasNext())
    {
      discussionId = (Long)localIterator.next();
      // Other active groups are added only when isOptionBitFourSet is true and they were not
      // listed above. For example, with recent active ids 5 and 9, and active ids 5, 9 and 12
      // where 12 has the bit set, the list is 5, 9, 12.
      if ((DiscussionCache.getInstance().getOrCreateHolder(discussionId.longValue()).isOptionBitFourSet()) && (!localHashMap.containsKey(discussionId)))
      {
        GroupListItem localGroupListItem = new GroupListItem();
        localGroupListItem.setData(DiscussionCache.getInstance().getOrCreateHolder(discussionId.longValue()));
        m_hostList.add(localGroupListItem);
        localHashMap.put(discussionId, null);
      }
    }
  }
}
