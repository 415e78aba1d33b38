package com.zalsabex.ui.view.buddy.add.relate;

import android.widget.BaseAdapter;
import android.widget.ListView;

import com.zalsabex.ui.view.buddy.add.relate.invite.NotificationSettingItem;
import com.zalsabex.ui.view.buddy.add.relate.recommend.RecommendBuddyItem;
import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.session.AppPrefs;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.BuddyManager;
import com.veltenex.ui.base.ActivityHost;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Builds the row items for the list. items is read directly by the adapter, the click listener and
 * getUserIdAt.
 */
public final class BuddyRelateListManager
{
    List<BuddyRelateItem> items = new ArrayList();
    ActivityHost host;
    private BaseAdapter adapter = new BuddyRelateAdapter(this);
    private ListView listView;
    /**
     * When the constructor gets a set, this is the caller's own instance and not a copy. Null
     * gives a private empty set.
     */
    private final HashSet<Integer> excludedUserIds;
    private String activityType = "recommend";

    public BuddyRelateListManager(HashSet<Integer> hashSet)
    {
        excludedUserIds = (hashSet == null ? new HashSet<Integer>() : hashSet);
    }

    protected final void setActivityType(String type)
    {
        activityType = type;
    }

    public final void attach(ListView listView, ActivityHost host)
    {
        this.host = host;
        this.listView = listView;
        this.listView.setOnItemClickListener(new ItemClickListener(this));
        this.listView.setAdapter(adapter);
    }

    public final void detach()
    {
        host = null;
        listView = null;
    }

    // Rebuilds the items; returns true when every buddy of the list has been loaded
    public final boolean reload()
    {
        int count = 0;
        int numItem = 0;
        items.clear();
        // In invite mode the notification setting row always comes first. It is shown when the
        // "new_friend_notification" pref is true, which is the default.
        if (activityType.equals("invite") && AppPrefs.getInstance()._getBoolean("new_friend_notification", true)){
                items.add(new NotificationSettingItem());
        }
        List<BBExtraBuddyInfo> buddies = null;
        if (activityType.equals("invite")){
                buddies = BuddyManager.getInstance().getAllExtraBuddies();
        }
        else if (activityType.equals("recommend")){
                BuddyManager.getInstance();
                buddies = BuddyManager.getSortedExtraBuddies();
        }


        if (buddies != null)
        {
            count = buddies.size();
            for (BBExtraBuddyInfo info : buddies){
                // The loop stops at the first buddy not yet requested. For example, buddies [5, 7,
                // 9] with {5, 7} requested give rows for 5 and 7, and numItem is 2.
                if (!excludedUserIds.contains(info.getUserId()))
                    break;

                // Banned users get no row but still count in numItem, so they do not hold back the
                // "all loaded" result.
                boolean isBanned = AvatarManager.getInstance().getUserInfo(info.getUserId()).isUserBanned();
                if (!isBanned){
                    items.add(new RecommendBuddyItem(info));}
                numItem++;
            }
        }

        adapter.notifyDataSetChanged();

        // An empty buddy list yields 0 <= 0, which is true.
        return count <= numItem;
    }

    /**
     * The index counts the notification setting row when it is present.
     */
    public final int getUserIdAt(int index)
    {
        BuddyRelateItem view = items.get(index);
        return view.buddyInfo.getUserId();
    }
}
