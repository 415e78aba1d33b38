/*
 * Builds the home screen's tab bar model and keeps each tab's badge count, dot and star in step
 * with the unread counters. Tabs live in a map keyed by position, filled by initTabs through
 * addTab, and reset rebuilds them so a change in the bar setting swaps which buzz tab exists.
 * updateBadge refreshes one tab by position, while refreshBadges refreshes the chat, contacts,
 * buzz and game-center tabs in one pass. Both also fire BUZZ_COUNT_UNREAD events on EventBus2.
 * When the game center has unread items, that tab's dot is left to an asynchronous GameAPI call
 * whose callback holds this manager.
 */
package com.zalsabex.ui.view.tabmenu;

import android.util.Pair;

import com.zalsabex.R;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.zalsabex.gameapi.GameAPI;
import com.zalsabex.update.AppUpdateManager;
import com.veltenex.device.PlayServicesUtil;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.AppPrefs;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.session.UnreadCountManager;
import com.veltenex.util.ResourceUtils;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class TabMenuManager
{
    /**
     * Maps tab position to tab. It is a TreeMap, so getTabIds yields positions in ascending order,
     * starting at 0.
     */
    Map<Integer, TabItem> tabs;
    
    /**
     * Rebuilds the tabs from scratch, reusing the map when one exists, so the tab set follows the
     * current bar setting. A key set obtained earlier from getTabIds shows the new keys because it
     * is a live view of this map.
     */
    final public void reset()
    {
        if(tabs == null)
        {
            tabs = new TreeMap<>();
        }
        else
        {
            tabs.clear();
        }
        this.initTabs();
    }
    
    protected TabMenuManager()
    {
        tabs = new TreeMap<>();
        this.initTabs();
    }
    
    /**
     * Adds five tabs: positions 0, 1, 2 and 5, plus either 4 when the bar is enabled or 3 when it
     * is not. Positions 3 and 4 therefore never exist together, and refreshBadges tells the buzz
     * variant apart by checking whether key 3 is present.
     */
    private void initTabs()
    {
        if(tabs == null)
        {
            return;
        }
        
        int buzzIconId;
        String buzzText;
        
        if (AppUpdateManager.getInstance().isBarEnabled())
        {
            buzzIconId = R.drawable.home_tab_hive;
            buzzText = ResourceUtils.getString(R.string.title_hive);
            addTab(buzzIconId, buzzText, 6, 4);
        }
        else
        {
            buzzIconId = R.drawable.home_tab_social;
            buzzText = ResourceUtils.getString(R.string.bt_buzz);
            addTab(buzzIconId, buzzText, 16, 3);
        }
        
        addTab(R.drawable.home_tab_lookaround, ResourceUtils.getString(R.string.caption_look_around), 5, 0);
        addTab(R.drawable.home_tab_friend, ResourceUtils.getString(R.string.title_chats), 1, 1);
        addTab(R.drawable.home_tab_contact, ResourceUtils.getString(R.string.title_contacts), 0, 2);
        addTab(R.drawable.home_tab_setting, ResourceUtils.getString(R.string.title_me), 4, 5);
    }
    
    /**
     * Wraps the icon, label and type in a TabItemData and stores it under index, replacing any tab
     * already at that position. The type is only stored; the rest of this class looks tabs up by
     * position.
     */
    private void addTab(int iconId, String text, int type, int index)
    {
        TabItemData tabData = new TabItemData();
        tabData.setIconId(iconId);
        tabData.setText(text);
        tabData.setType(type);
        tabs.put(index, new TabItem(tabData));
    }
    
    public final Set<Integer> getTabIds()
    {
        // Returns the map's key view, not a copy, so it changes with reset.
        return tabs.keySet();
    }

    final TabItem getTab(int objectID)
    {
        return tabs.get(objectID);
    }
    
    /**
     * Refreshes a single tab by position. Positions other than 3, 4 and 5, or a position with no
     * tab, are ignored.
     */
    public final void updateBadge(int objectID)
    {
        TabItem obj = tabs.get(objectID);

        if (obj != null) {
            int totalUnread;
            switch(objectID)
            {
                case 3:
                    // The pending version count is the badge number, and the dot is set only when
                    // that count is zero. For example, 2 pending gives badge 2 and leaves the dot
                    // as it was. With 0 pending and 3 new_buzz, the badge is 0 and the dot shows.
                    int count = (int) UserDatabaseManager.getInstance().versionManager.countPending();
                    EventBus2.getInstance().fire("BUZZ_COUNT_UNREAD", new Event2(new Pair(1, count)));
                    if (count > 0) {
                        obj.setBadgeCount(count);
                    }else {
                        obj.setBadgeCount(0);
                        int buzzUnread = UnreadCountManager.getInstance().getUnreadCount("new_buzz");
                        if (buzzUnread > 0) {
                            obj.setDotVisible(true);
                        }else{
                            obj.setDotVisible(false);
                        }
                    }
                    // Two events go out for this tab: pair key 1 carries the pending count and key
                    // 0 carries the new_buzz count.
                    EventBus2.getInstance().fire("BUZZ_COUNT_UNREAD", new Event2(new Pair(0, UnreadCountManager.getInstance().getUnreadCount("new_buzz"))));
                    break;
                case 4:
                    int unreadVersionCount1 = (int) UserDatabaseManager.getInstance().versionManager.countPending();
                    int unreadBuzzCount = UnreadCountManager.getInstance().getUnreadCount("new_buzz");
                    int unreadBarCount = UnreadCountManager.getInstance().getUnreadCount("bar.noti");
                    // In the bar variant the badge is pending versions plus bar.noti, so 1 + 2
                    // shows 3. The new_buzz count only drives the dot when that sum is zero.
                    totalUnread = unreadVersionCount1 + unreadBarCount;
                    
                    if (totalUnread > 0) {
                        obj.setBadgeCount(totalUnread);
                    }else {
                        obj.setBadgeCount(0);
                        if (unreadBuzzCount > 0) {
                            obj.setDotVisible(true); 
                        }else{
                            obj.setDotVisible(false);
                        }
                    }
                    break;
                case 5:
                    // If the game center has unread items, the dot is decided later by
                    // GameCenterBadgeCallback. Otherwise the dot shows when the user has no
                    // avatar, or when there is no Google account while the google preference is
                    // still true (its default).
                    if(UnreadCountManager.getInstance().hasGameCenterUnread())
                    {
                        GameAPI api = new GameAPI();
                        api.getGameListSize(new GameCenterBadgeCallback(this));
                    }
                    else if (!AvatarManager.getInstance().hasAvatar(MyInfoManager.getInstance().getUserIdValue()) || (!PlayServicesUtil.hasGoogleAccount() && AppPrefs.getInstance()._getBoolean("google", true)))
                    {
                        obj.setDotVisible(true);
                    }
                    else
                    {
                        obj.setDotVisible(false);
                    }
                    
                    // newness star
                    obj.setStarVisible(AppUpdateManager.getInstance()._getBoolean("star_enabled", false));
                    break;
                default:
                    break;
            }
        }
    }
    
    /**
     * Recomputes the chat, contacts, buzz and game-center tabs together. Positions 1, 2 and 5 are
     * looked up without null checks, so the tabs must already be built; the constructor and reset
     * both do this.
     */
    public final void refreshBadges()
    {
        int count = UnreadCountManager.getInstance().getChatUnreadTotal();
        TabItem chatTab = tabs.get(1);
        // A chat count hides the dot and shows the number instead. With no chat unread, unread
        // items under the pa. prefix show only as a dot and the old number is cleared.
        if (count > 0)
        {
            chatTab.setDotVisible(false);
            chatTab.setBadgeCount(count);
        }
        else
        {
            count = UnreadCountManager.getInstance().getUnreadByPrefix("pa.");
            chatTab.setDotVisible(count > 0);
            
            // clear old values
            chatTab.setBadgeCount(0);
        }

        int numBuddyReqUnReadMsg = UnreadCountManager.getInstance().getUnreadByPrefix("buddy_req");
        int numNewBuddyUnReadMsg = UnreadCountManager.getInstance().getUnreadByPrefix("new_added_buddy.");
        int clubActivityCount = UnreadCountManager.getInstance().getUnreadByPrefix("CLUB_ACTIVITY_PUSH");
        TabItem contactTab = tabs.get(2);
        // Buddy requests and club activity pushes add up to the number, so 2 + 1 shows 3. New
        // buddies, recommendations and club activity only light the dot.
        contactTab.setBadgeCount(numBuddyReqUnReadMsg + clubActivityCount);
        if (numNewBuddyUnReadMsg > 0 || UnreadCountManager.getInstance().getUnreadByPrefix("buddy_recommend") > 0)
        {
            contactTab.setDotVisible(true);
        }
        else
        {
            if (UnreadCountManager.getInstance().getUnreadCount("CLUB_ACTIVITY") > 0)
            {
                contactTab.setDotVisible(true);
            }
            else
            {
                contactTab.setDotVisible(false);
            }
        }

        int unreadVersionCount = (int) UserDatabaseManager.getInstance().versionManager.countPending();
        int unreadBuzzCount = UnreadCountManager.getInstance().getUnreadCount("new_buzz");
        
        EventBus2.getInstance().fire("BUZZ_COUNT_UNREAD", new Event2(new Pair(1, unreadVersionCount)));

        // Key 3 exists only when the bar is off, so this branch handles the social variant;
        // otherwise position 4 is used. Unlike updateBadge, the bar variant here sets the dot from
        // new_buzz even when the badge number is non-zero.
        TabItem buzzTab = tabs.get(3);
        if(buzzTab != null)
        {
            if (unreadVersionCount > 0)
            {
                buzzTab.setBadgeCount(unreadVersionCount);
            }
            else
            {
                buzzTab.setBadgeCount(0);
                buzzTab.setDotVisible(unreadBuzzCount > 0);
            }
        }
        else
        {
            buzzTab = tabs.get(4);
            int unreadBarCount = UnreadCountManager.getInstance().getUnreadCount("bar.noti");
            buzzTab.setBadgeCount(unreadVersionCount + unreadBarCount);
            buzzTab.setDotVisible(unreadBuzzCount > 0);
        }
        
        EventBus2.getInstance().fire("BUZZ_COUNT_UNREAD", new Event2(new Pair(0, UnreadCountManager.getInstance().getUnreadCount("new_buzz"))));
        
        // Follows the same rules as updateBadge for position 5, except that a needed new-release
        // reminder also lights the dot. The asynchronous path here uses GameCenterRefreshCallback.
        TabItem gameCenterTab = tabs.get(5);
        if (UnreadCountManager.getInstance().hasGameCenterUnread())
        {
            GameAPI api = new GameAPI();
            api.getGameListSize(new GameCenterRefreshCallback(this));
        }
        else if (!AvatarManager.getInstance().hasAvatar(MyInfoManager.getInstance().getUserIdValue()) || AppUpdateManager.getInstance().isNewReleaseReminderNeeded() || (!PlayServicesUtil.hasGoogleAccount() && AppPrefs.getInstance()._getBoolean("google", true)))
        {
            gameCenterTab.setDotVisible(true);
        }
        else
        {
            gameCenterTab.setDotVisible(false);
        }
        
        // newness star
        gameCenterTab.setStarVisible(AppUpdateManager.getInstance()._getBoolean("star_enabled", false));
    }
    
    public final void setTabDotVisible(int objectId, boolean visible)
    {
        // The position must exist in the map, since the tab is used without a null check.
        TabItem tab = tabs.get(objectId);
        tab.setDotVisible(visible);
    }
}
