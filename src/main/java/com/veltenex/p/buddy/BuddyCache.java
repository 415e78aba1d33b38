/*
 * Keeps the signed-in account's buddy list, service accounts and blacklist in memory, and keeps
 * them in step with the local database, the server and per-account SharedPreferences. Server
 * replies come in through onBuddySimpleInfoList and onServiceInfoList. These build fresh entries,
 * diff them against stored rows of type 0 or 256 in mergeBuddyLists, write the differences, then
 * swap in a new map and request any stale profiles. Smaller handlers patch the live map entries
 * with profile data, online status, last-seen time and signatures. The single instance is dropped
 * on logout, so the next account gets new maps and its own blacklist file.
 */
package com.veltenex.p.buddy;

import Auth.Buddy.C2S.RequestBuddySimpleInfoList$Builder;
import Auth.Buddy.S2C.BuddyInfo;
import Auth.Buddy.S2C.BuddyOnline;
import Auth.Buddy.S2C.BuddySimpleInfoList;
import Auth.Buddy.S2C.UserSignatureInfo;
import Auth.Buddy.S2C.UserStatusInfo;

import Service.S2C.ServiceInfo;

import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.veltenex.config2.AppContext;
import com.veltenex.bean.BBAccountInfo;
import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.model.RequestIdFactory;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.util.StringUtil;
import com.veltenex.util.TimeUtil;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.BuddyManager;
import com.veltenex.session.LogoutManager;
import com.veltenex.session.LogoutListener;
import com.veltenex.session.MyInfoManager;
import com.veltenex.session.RecentChatManager;
import com.veltenex.session.UnreadCountManager;
import com.veltenex.session.AvatarManager;
import com.veltenex.discussion2.BaseRequest;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.content.Context;

public class BuddyCache
implements LogoutListener {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    private static volatile BuddyCache instance = null;
    /**
     * Read once when the instance is built, from the preference file of whichever account
     * MyInfoManager reports at that moment. loadBlacklist returns an empty list rather than null
     * when nothing is stored.
     */
    private List<Integer> blacklist = BuddyCache.loadBlacklist();
    /**
     * mergeBuddyLists needs this to put both lists in the same order, ascending by user id,
     * because its walk advances on less-than and greater-than comparisons of ids.
     */
    private Comparator<BBBuddyIdInfo> buddyComparator = new BuddyIdComparator(this);
    /**
     * Regular buddies keyed by user id. Reloads and server syncs replace the whole map rather than
     * editing it, so code that already holds the old map keeps a consistent view.
     */
    private ConcurrentHashMap<Integer, BBBuddyIdInfo> buddies;
    /**
     * Service accounts, stored with type 256, kept apart so that isBuddy and getBuddyIds never
     * count them.
     */
    private ConcurrentHashMap<Integer, BBBuddyIdInfo> serviceBuddies;
    /**
     * Tag of the latest buddy-list request, passed as the callback key when the command is sent.
     */
    private String requestTag;

    /**
     * The lock is taken only while no instance exists, so later calls skip synchronization.
     */
    public static BuddyCache getInstance() {
        if (instance == null) {
            synchronized (BuddyCache.class) {
                if (instance == null) {
                    instance = new BuddyCache();
                }
            }
        }
        return instance;
    }

    @Override
    public void logout() {
        // Only drops the singleton. The next getInstance call builds a new cache and reloads the
        // blacklist for whichever account is signed in at that point.
        instance = null;
    }

    /**
     * Both maps start empty. isBuddy, getBuddyIds, isServiceBuddy and getServiceBuddyIds treat an
     * empty map as not yet loaded and read the database.
     */
    private BuddyCache() {
        LogoutManager.getInstance().addListener(this);
        this.buddies = new ConcurrentHashMap<Integer, BBBuddyIdInfo>(10, 0.75f, 3);
        this.serviceBuddies = new ConcurrentHashMap<Integer, BBBuddyIdInfo>(10, 0.75f, 3);
    }

    private void loadBuddies() {
        // Type 0 selects regular buddy rows.
        List<BBBuddyIdInfo> list = UserDatabaseManager.getLifeManager().getBuddyIdsByType(new int[]{0});
        // On a null result the current map is kept. Otherwise a new map, sized for the rows plus
        // headroom, is filled and swapped in.
        if (list != null) {
            ConcurrentHashMap<Integer, BBBuddyIdInfo> concurrentHashMap = new ConcurrentHashMap<Integer, BBBuddyIdInfo>(list.size() + 10, 0.95f, 3);
            for (BBBuddyIdInfo buddyInfo : list) {
                concurrentHashMap.put(buddyInfo.getUserId(), buddyInfo);
            }
            this.buddies = concurrentHashMap;
        }
    }

    /**
     * The callback runs on the calling thread right after the swap, so it already sees the
     * reloaded map.
     */
    public final void reloadBuddies(Runnable runnable) {
        this.loadBuddies();
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Sends command 100 with the current second as both the request id and the tag suffix; second
     * 5000 gives id 5000 and tag buddy_request_5000. Passing false also requests the online list
     * and all signatures, while true fetches the list alone.
     */
    public final void requestBuddyList(boolean bl) {
        int n = TimeUtil.currentSeconds();
        this.requestTag = "buddy_request_" + n;
        ProtocolRequests.getInstance();
        String string = this.requestTag;
        RequestBuddySimpleInfoList$Builder builder = new RequestBuddySimpleInfoList$Builder();
        builder.RequestId = n;
        TcpClientManager.getInstance().sendCommandWithCallback(100, builder.build(), new BaseRequest(100), string);
        if (!bl) {
            ProtocolRequests.requestBuddyOnlineList();
            ProtocolRequests.requestBuddySignature(0);
        }
    }

    /**
     * Same as loadBuddies but for service rows, keeping the current map if the database returns
     * null.
     */
    private void loadServiceBuddies() {
        List<BBBuddyIdInfo> list = UserDatabaseManager.getLifeManager().getServiceBuddyIds();
        if (list != null) {
            ConcurrentHashMap<Integer, BBBuddyIdInfo> concurrentHashMap = new ConcurrentHashMap<Integer, BBBuddyIdInfo>(list.size() + 10, 0.95f, 3);
            for (BBBuddyIdInfo buddyInfo : list) {
                concurrentHashMap.put(buddyInfo.getUserId(), buddyInfo);
            }
            this.serviceBuddies = concurrentHashMap;
        }
    }

    public final void reloadServiceBuddies(Runnable runnable) {
        this.loadServiceBuddies();
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Writes the row first and the map entry second, so the two agree. The entry reuses whatever
     * profile AvatarManager holds for n.
     */
    public final void addBuddy(int n) {
        BBBuddyIdInfo buddyInfo = new BBBuddyIdInfo();
        buddyInfo.setUserInfo(AvatarManager.getInstance().getUserInfo(n));
        UserDatabaseManager.getLifeManager().updateBuddyInfo(buddyInfo);
        this.buddies.put(n, buddyInfo);
    }

    /**
     * Mirror of addBuddy for the service map.
     */
    public final void addServiceBuddy(int n) {
        BBBuddyIdInfo buddyInfo = new BBBuddyIdInfo();
        buddyInfo.setUserInfo(AvatarManager.getInstance().getUserInfo(n));
        UserDatabaseManager.getLifeManager().updateBuddyInfo(buddyInfo);
        this.serviceBuddies.put(n, buddyInfo);
    }

    /**
     * Turns the server's buddy list into fresh entries, fixing aliases and bans along the way,
     * then diffs them against the stored type-0 rows. A null list is treated as empty, so every
     * stored buddy ends up in the removed list.
     */
    public final void onBuddySimpleInfoList(BuddySimpleInfoList buddySimpleInfoList) {
        List<BBBuddyIdInfo> buddyList = new ArrayList<BBBuddyIdInfo>();
        List<BuddySimpleInfoList.BuddySimpleInfo> usersFromServer;
        if (buddySimpleInfoList.Buddies == null) {
            usersFromServer = new ArrayList<BuddySimpleInfoList.BuddySimpleInfo>();
        } else {
            usersFromServer = buddySimpleInfoList.Buddies;
        }
        if (usersFromServer != null) {
            for (BuddySimpleInfoList.BuddySimpleInfo buddySimpleInfo : usersFromServer) {
                BBBuddyIdInfo buddyInfo = new BBBuddyIdInfo();
                // The cached profile gets the server's version so that mergeBuddyLists and
                // isValidVersion can tell whether it is stale.
                BBUserInfo userInfo = AvatarManager.getInstance().getUserInfo(buddySimpleInfo.UserId.intValue());
                userInfo.setServerVersion(buddySimpleInfo.Version);
                AvatarManager.getInstance().cacheUser(userInfo, userInfo.getUserId().intValue());
                // Banned users stay in the list, but their recent chat and unread count are
                // cleared and badge listeners are notified.
                if (userInfo.isUserBanned()) {
                    RecentChatManager.getInstance().removeUserRecent(buddySimpleInfo.UserId.intValue());
                    UnreadCountManager.getInstance().clearBuddy(buddySimpleInfo.UserId.intValue());
                    EventBus2.fire("BADGE_CHANGE", new Event2(), EventBusType.UI_BUS);
                }
                buddyInfo.setUserInfo(userInfo);
                if (buddySimpleInfo.Info.opt != null) {
                    buddyInfo.setOption(buddySimpleInfo.Info.opt);
                }
                buddyList.add(buddyInfo);
                // The relationship is written to the session states only when the server sent one.
                if (buddySimpleInfo.Info.Relationship != null) {
                    int relationship = buddySimpleInfo.Info.Relationship;
                    UserDatabaseManager.getInstance().sessionManager.updateStates(buddySimpleInfo.UserId.intValue(), 1, 0, relationship);
                }
                // Makes sure the map has this user before saveAlias runs, because saveAlias
                // ignores ids not in the map. A newly seen user gets a row and a map entry here.
                this.ensureBuddy(buddySimpleInfo.UserId.intValue());
                // A server nickname wins. It is saved as the alias with source 65550 unless the
                // same alias text is already set.
                if (!TextUtils.isEmpty(buddySimpleInfo.Info.Nickname)) {
                    if (userInfo.getAliasInfo() != null && userInfo.getAliasInfo().getAlias() != null && userInfo.getAliasInfo().getAlias().equals(buddySimpleInfo.Info.Nickname)) continue;
                    this.saveAlias(buddySimpleInfo.UserId.intValue(), buddySimpleInfo.Info.Nickname, 65550);
                    continue;
                }
                // With no server nickname, an existing alias from source 65550 is kept as it is.
                if (userInfo.getAliasInfo() != null && userInfo.getAliasInfo().getSource() == 65550) continue;
                // no server nickname: fall back to the name known from the phone or Facebook account
                int userId = userInfo.getUserId();
                // The mobile account is tried first, and the Facebook account only when there is
                // no mobile one. An empty name sends nothing.
                String alias = "";
                BuddyAccountHelper.getInstance();
                BBAccountInfo mobileAccount = BuddyAccountHelper.getAccountInfo(userId, BBAccountInfo.ACCOUNT_TYPE_MOBILE.intValue());
                if (mobileAccount != null) {
                    alias = UserDatabaseManager.getFlakeManager().getNameForType0(mobileAccount.getAccountName());
                } else {
                    BuddyAccountHelper.getInstance();
                    BBAccountInfo facebookAccount = BuddyAccountHelper.getAccountInfo(userId, BBAccountInfo.ACCOUNT_TYPE_FB.intValue());
                    if (facebookAccount != null) {
                        alias = UserDatabaseManager.getFlakeManager().getNameForType1(facebookAccount.getAccountName());
                    }
                }
                if (!TextUtils.isEmpty(alias)) {
                    ProtocolRequests.getInstance();
                    // The alias is stored locally only when changeBuddyNickname returns true.
                    if (ProtocolRequests.changeBuddyNickname(userInfo.getUserId().intValue(), alias, new RequestId())) {
                        this.saveAlias(userInfo.getUserId().intValue(), alias, 65550);
                    }
                }
            }
        }
        ArrayList<BBBuddyIdInfo> removedBuddies = new ArrayList<BBBuddyIdInfo>();
        ArrayList<BBBuddyIdInfo> addedBuddies = new ArrayList<BBBuddyIdInfo>();
        List<Integer> outdatedUserIds = new ArrayList<Integer>();
        // Fills the three lists by comparing buddyList with the stored type-0 rows; buddyList is
        // sorted in place.
        this.mergeBuddyLists(buddyList, removedBuddies, addedBuddies, outdatedUserIds, 0);
        // Applies the additions and removals and returns the resulting rows. A null result leaves
        // both the map and the profile requests untouched.
        List<BBBuddyIdInfo> savedBuddies = UserDatabaseManager.getLifeManager().replaceBuddyIds(addedBuddies, removedBuddies, 0);
        if (savedBuddies != null) {
            ConcurrentHashMap<Integer, BBBuddyIdInfo> concurrentHashMap = new ConcurrentHashMap<Integer, BBBuddyIdInfo>(savedBuddies.size() + 10, 0.95f, 3);
            for (BBBuddyIdInfo buddyInfo : savedBuddies) {
                concurrentHashMap.put(buddyInfo.getUserId(), buddyInfo);
            }
            this.buddies = concurrentHashMap;
            // Profiles flagged as stale, or new to storage, are fetched in a single request.
            if (!outdatedUserIds.isEmpty()) {
                AvatarManager.getInstance().requestUserInfo(new RequestId(), outdatedUserIds);
            }
        }
    }

    /**
     * Each service becomes a profile of type 256 named by the server, with server version 0, saved
     * and given session state -1. Unlike the buddy path, the map is rebuilt from the server list
     * even when the database write fails. Version key 13 is saved as n only when the write
     * succeeds.
     */
    public final void onServiceInfoList(List<ServiceInfo> list, int n) {
        List<BBBuddyIdInfo> serviceList = new ArrayList<BBBuddyIdInfo>();
        for (ServiceInfo serviceInfo : list) {
            int serviceId = serviceInfo.ServiceId;
            String serviceName = serviceInfo.ServiceName;
            BBBuddyIdInfo buddyInfo = new BBBuddyIdInfo();
            BBUserInfo userInfo = AvatarManager.getInstance().getUserInfo(serviceId);
            userInfo.setUserId(serviceId);
            userInfo.setName(serviceName);
            userInfo.setServerVersion(0);
            userInfo.setType(256);
            buddyInfo.setUserInfo(userInfo);
            serviceList.add(buddyInfo);
            AvatarManager.getInstance().saveUserInfo(userInfo);
            UserDatabaseManager.getInstance().sessionManager.updateStates(serviceId, 1, 0, -1);
        }
        ArrayList<BBBuddyIdInfo> removedBuddies = new ArrayList<BBBuddyIdInfo>();
        ArrayList<BBBuddyIdInfo> addedBuddies = new ArrayList<BBBuddyIdInfo>();
        List<Integer> outdatedUserIds = new ArrayList<Integer>();
        // Type 256 restricts the diff to stored service rows.
        this.mergeBuddyLists(serviceList, removedBuddies, addedBuddies, outdatedUserIds, 256);
        if (UserDatabaseManager.getLifeManager().replaceBuddyIds(addedBuddies, removedBuddies, 256) != null) {
            UserDatabaseManager.getInstance().saveVersion(13, n);
        }
        ConcurrentHashMap<Integer, BBBuddyIdInfo> concurrentHashMap = new ConcurrentHashMap<Integer, BBBuddyIdInfo>(serviceList.size() + 10, 0.95f, 3);
        for (BBBuddyIdInfo buddyInfo : serviceList) {
            concurrentHashMap.put(buddyInfo.getUserId(), buddyInfo);
        }
        this.serviceBuddies = concurrentHashMap;
        if (!outdatedUserIds.isEmpty()) {
            AvatarManager.getInstance().requestUserInfo(new RequestId(), outdatedUserIds);
        }
    }

    /**
     * Compares the server list with the stored buddies of the given type: stored-only entries go to
     * removed, server-only entries go to added, and ids whose stored info is outdated or missing go to outdatedIds.
     */
    private void mergeBuddyLists(List<BBBuddyIdInfo> list, List<BBBuddyIdInfo> removed, List<BBBuddyIdInfo> added, List<Integer> outdatedIds, int n) {
        // n is the row type to diff against: 0 for buddies, 256 for services.
        List<BBBuddyIdInfo> storedList = UserDatabaseManager.getLifeManager().getBuddyIdsByType(new int[]{n});
        // Both lists are sorted in place with the same comparator. The walk below depends on both
        // being in ascending id order.
        Collections.sort(list, this.buddyComparator);
        Collections.sort(storedList, this.buddyComparator);
        ListIterator<BBBuddyIdInfo> storedIterator = storedList.listIterator();
        ListIterator<BBBuddyIdInfo> serverIterator = list.listIterator();
        // Two-cursor walk. Equal ids advance both cursors. A smaller server id is added and the
        // stored cursor steps back. A larger server id removes the stored entry and the server
        // cursor steps back. For stored [2,5,9] and server [2,7,9]: 2 matches, 5 is removed, 7 is
        // added and 9 matches.
        while (storedIterator.hasNext() && serverIterator.hasNext()) {
            BBBuddyIdInfo serverInfo = serverIterator.next();
            BBBuddyIdInfo storedInfo = storedIterator.next();
            if (serverInfo.getUserId() == storedInfo.getUserId()) {
                // A matched entry takes the server's version; if it then fails isValidVersion, it
                // is queued for a profile refresh.
                storedInfo.getUserInfo().setServerVersion(serverInfo.getUserInfo().getServerVersion());
                if (!storedInfo.isValidVersion()) {
                    outdatedIds.add(storedInfo.getUserId());
                }
            }
            if (serverInfo.getUserId() < storedInfo.getUserId()) {
                added.add(serverInfo);
                storedIterator.previous();
                continue;
            }
            // Reached only for equal ids, since the smaller case has already continued; both
            // cursors then move on.
            if (serverInfo.getUserId() <= storedInfo.getUserId()) continue;
            removed.add(storedInfo);
            serverIterator.previous();
        }
        // Stored rows left after the server list runs out have no server counterpart, and all of
        // them are removed.
        if (storedIterator.hasNext()) {
            removed.addAll(storedList.subList(storedIterator.nextIndex(), storedList.size()));
        }
        // Server entries left after the stored list runs out are added and, having no stored
        // profile, are also queued as outdated. Entries added inside the walk are not queued here.
        if (serverIterator.hasNext()) {
            added.addAll(list.subList(serverIterator.nextIndex(), list.size()));
            while (serverIterator.hasNext()) {
                outdatedIds.add(serverIterator.next().getUserId());
            }
        }
    }

    /**
     * Counts the map as it stands; unlike isBuddy, it does not load from the database when the map
     * is empty.
     */
    public final int getBuddyCount() {
        return this.buddies.size();
    }

    /**
     * Replaces the caller's list contents with the entries in map iteration order, which is
     * unsorted; sortByAlphabet can order them.
     */
    public final void getBuddies(List<BBBuddyIdInfo> list) {
        list.clear();
        list.addAll(this.buddies.values());
    }

    public final void getServiceBuddies(List<BBBuddyIdInfo> list) {
        list.clear();
        list.addAll(this.serviceBuddies.values());
    }

    /**
     * Sorts in place using the alphabet comparator of BBBuddyIdInfo.
     */
    public static void sortByAlphabet(List<BBBuddyIdInfo> list) {
        Collections.sort(list, new BBBuddyIdInfo.BBBuddyIdInfoAlphabetComparable());
    }

    /**
     * Copies profile fields onto entries already in the map and saves them in one batch; ids not
     * in the map are skipped. Local and server versions are both set to the received version, and
     * the update time is set to now. A relation nickname overwrites the alias with source 65550
     * directly, without saveAlias's source check. If nothing matched, no write is made.
     */
    public final void updateBuddyInfo(List<BuddyInfo> list) {
        List<BBUserInfo> userInfos = new ArrayList<BBUserInfo>(list.size());
        for (BuddyInfo buddyInfo : list) {
            int n = buddyInfo.UserId;
            BBBuddyIdInfo cachedBuddy = this.buddies.get(n);
            if (cachedBuddy != null) {
                BBUserInfo userInfo = cachedBuddy.getUserInfo();
                userInfo.setName(buddyInfo.UserInfo.Nickname);
                userInfo.setAvatar(buddyInfo.UserInfo.Icon);
                userInfo.setGender(buddyInfo.UserInfo.Gender);
                if (buddyInfo.UserInfo.Exp != null) {
                    userInfo.setExtras(buddyInfo.UserInfo.Exp);
                }
                userInfo.setVersion(buddyInfo.UserInfo.Version);
                userInfo.setServerVersion(buddyInfo.UserInfo.Version);
                userInfo.setUpdateTime(TimeUtil.currentSeconds());
                userInfo.setCustomizedId(buddyInfo.UniqueId);
                if (buddyInfo.RelationInfo != null && buddyInfo.RelationInfo.Nickname != null) {
                    userInfo.setAlias(buddyInfo.RelationInfo.Nickname, 65550);
                }
                if (buddyInfo.StatusInfo != null) {
                    cachedBuddy.setOnlineStatus(UserStatusInfo.intFromEnum(buddyInfo.StatusInfo.Status));
                }
                userInfos.add(userInfo);
            }
        }
        if (userInfos.isEmpty()) {
            Logger.debug("No Nee Request Buddy Info.");
            return;
        }
        UserDatabaseManager.getNotificationManager().saveAllUsers(userInfos);
    }

    /**
     * A null list changes nothing. Otherwise every buddy is first reset to offline, so anyone
     * missing from the list stays offline. Listed buddies then get their status, and those
     * reported offline get a last-seen time of now.
     */
    public final void updateOnlineStatus(List<BuddyOnline> list) {
        if (list == null) {
            return;
        }
        this.resetOnlineStatus();
        for (BuddyOnline buddyOnline : list) {
            int n = buddyOnline.UserId;
            BBBuddyIdInfo buddyInfo = this.buddies.get(n);
            if (buddyInfo != null) {
                buddyInfo.setOnlineStatus(UserStatusInfo.intFromEnum(buddyOnline.Status.Status));
                if (!buddyInfo.isOffline()) continue;
                buddyInfo.setLastSeen(TimeUtil.currentSeconds());
                continue;
            }
            Logger.error("can not get the buddy info:%d", Integer.valueOf(n));
        }
    }

    /**
     * n is the user id and n2 the last-seen value; unknown ids are ignored.
     */
    public final void updateLastSeen(int n, int n2) {
        BBBuddyIdInfo buddyInfo = this.buddies.get(n);
        if (buddyInfo != null) {
            buddyInfo.setLastSeen(n2);
        }
    }

    /**
     * Updates only the in-memory profile of known buddies; nothing is written to the database
     * here.
     */
    public final void updateSignatures(List<UserSignatureInfo> list) {
        if (list == null) {
            return;
        }
        for (UserSignatureInfo signatureInfo : list) {
            int n = signatureInfo.UserId;
            BBBuddyIdInfo buddyInfo = this.buddies.get(n);
            if (buddyInfo != null) {
                String signature = StringUtil.toText(signatureInfo.Signature);
                buddyInfo.getUserInfo().setSignature(signature);
                continue;
            }
            Logger.error("can not get the buddy info:%d", Integer.valueOf(n));
        }
    }

    /**
     * Returns null when n is not a buddy, with no lazy load from the database.
     */
    @Nullable
    public final BBBuddyIdInfo getBuddy(int n) {
        return this.buddies.get(n);
    }

    /**
     * Status 0 with last-seen -99 is the baseline that updateOnlineStatus starts from before
     * applying reported statuses.
     */
    public final void resetOnlineStatus() {
        for (BBBuddyIdInfo buddyInfo : this.buddies.values()) {
            buddyInfo.setOnlineStatus(0);
            buddyInfo.setLastSeen(-99);
        }
    }

    /**
     * An empty map is taken to mean not loaded, so an account with no buddies reads the database
     * on every call.
     */
    public final boolean isBuddy(int n) {
        if (this.buddies.isEmpty()) {
            this.loadBuddies();
        }
        return this.buddies.containsKey(n);
    }

    /**
     * Returns a copy, so the caller may change it without affecting the cache.
     */
    public final Set<Integer> getBuddyIds() {
        if (this.buddies.isEmpty()) {
            this.loadBuddies();
        }
        HashSet<Integer> hashSet = new HashSet<Integer>();
        hashSet.addAll(this.buddies.keySet());
        return hashSet;
    }

    /**
     * A snapshot of the ids, without the lazy load that getBuddyIds does.
     */
    public final List<Integer> getBuddyIdList() {
        ArrayList<Integer> arrayList = new ArrayList<Integer>(this.buddies.size());
        arrayList.addAll(this.buddies.keySet());
        return arrayList;
    }

    /**
     * Same lazy-load rule as isBuddy, applied to service accounts.
     */
    public final boolean isServiceBuddy(int n) {
        if (this.serviceBuddies.isEmpty()) {
            this.loadServiceBuddies();
        }
        return this.serviceBuddies.containsKey(n);
    }

    public final List<Integer> getServiceBuddyIds() {
        if (this.serviceBuddies.isEmpty()) {
            this.loadServiceBuddies();
        }
        ArrayList<Integer> arrayList = new ArrayList<Integer>();
        arrayList.addAll(this.serviceBuddies.keySet());
        return arrayList;
    }

    /**
     * Status 1 counts as online; a non-buddy is never online.
     */
    public static boolean isOnline(int n) {
        BBBuddyIdInfo buddyInfo = BuddyCache.getInstance().getBuddy(n);
        return buddyInfo != null && buddyInfo.getOnlineStatus() == 1;
    }

    /**
     * Each id is looked up in buddies first, then in services, and unknown ids are skipped. A
     * service entry leaves its map right away. Buddy entries leave theirs only after their rows
     * are deleted.
     */
    public final void removeBuddies(List<Integer> list) {
        ArrayList<BBBuddyIdInfo> arrayList = new ArrayList<BBBuddyIdInfo>();
        for (Integer n : list) {
            BBBuddyIdInfo buddyInfo = this.buddies.get(n);
            if (buddyInfo != null) {
                arrayList.add(buddyInfo);
                continue;
            }
            BBBuddyIdInfo serviceInfo = this.serviceBuddies.get(n);
            if (serviceInfo == null) continue;
            arrayList.add(serviceInfo);
            this.serviceBuddies.remove(n);
        }
        if (!arrayList.isEmpty()) {
            UserDatabaseManager.getLifeManager().deleteBuddyIds(arrayList);
        }
        // Only now that their rows are gone: a reader finding the map empty reloads it from them.
        this.buddies.keySet().removeAll(list);
    }

    /**
     * Returns true when n was already a buddy, and false when a row and map entry had to be
     * created.
     */
    public final boolean ensureBuddy(int n) {
        boolean bl = true;
        if (!this.buddies.containsKey(n)) {
            BBBuddyIdInfo buddyInfo = new BBBuddyIdInfo();
            buddyInfo.setUserInfo(AvatarManager.getInstance().getUserInfo(n));
            List<BBBuddyIdInfo> list = new ArrayList<BBBuddyIdInfo>(1);
            list.add(buddyInfo);
            UserDatabaseManager.getLifeManager().createBuddyIdsBatch(list);
            this.buddies.put(n, buddyInfo);
            bl = false;
        }
        return bl;
    }

    /**
     * Stores the alias for buddy n with source n2, but only if the buddy has no alias or its
     * current source is not higher. An alias from source 65550 is replaced by another from 65550,
     * but not by one from a lower source. Unknown ids are logged and ignored.
     */
    public final void saveAlias(int n, String string, int n2) {
        if (!this.buddies.containsKey(n)) {
            Logger.error("No such buddy when saving alias %d", Integer.valueOf(n));
        } else {
            BBBuddyIdInfo buddyInfo = this.buddies.get(n);
            BBUserInfo userInfo = buddyInfo.getUserInfo();
            if (userInfo != null && (userInfo.getAliasInfo() == null || userInfo.getAliasInfo().getSource() <= n2)) {
                userInfo.setAlias(string, n2);
                AvatarManager.getInstance().updateUser(userInfo);
                buddyInfo.setUserInfo(userInfo);
                this.buddies.put(n, buddyInfo);
            }
        }
    }

    /**
     * The local option and the database row change first, then the server notification is sent
     * without its result being checked. Unknown ids do nothing.
     */
    public final void setBuddyOption(int n, int n2) {
        if (this.buddies.containsKey(n)) {
            BBBuddyIdInfo buddyInfo = this.buddies.get(n);
            buddyInfo.setOption(n2);
            UserDatabaseManager.getLifeManager().updateBuddyInfo(buddyInfo);
            ProtocolRequests.getInstance();
            RequestIdFactory.getInstance();
            RequestId requestId = RequestIdFactory.createRequestId();
            ProtocolRequests.changeNotificationSetting(n, n2, requestId);
        }
    }

    /**
     * Returns false for anyone not in the buddy map.
     */
    public final boolean isMuted(int n) {
        if (this.buddies != null && this.buddies.containsKey(Integer.valueOf(n))) {
            return this.buddies.get(Integer.valueOf(n)).isMuted();
        }
        return false;
    }

    /**
     * An id already on the blacklist returns 228 without any request. Otherwise the result of the
     * ban request is returned. The local list is not changed here.
     */
    public final int checkAddPermission(int n, RequestId requestId) {
        if (this.blacklist.contains(n)) {
            return 228;
        }
        ProtocolRequests.getInstance();
        int n2 = ProtocolRequests.banUser(requestId, n);
        return n2;
    }

    /**
     * Mirror of checkAddPermission: only a blacklisted id triggers the unban request, and any
     * other id returns 228.
     */
    public final int checkRemovePermission(int n, RequestId requestId) {
        if (this.blacklist.contains(n)) {
            ProtocolRequests.getInstance();
            int n2 = ProtocolRequests.unbanUser(requestId, n);
            return n2;
        }
        return 228;
    }

    /**
     * Returns the id to match the reply against, or null when requestBlackList reports failure.
     */
    public static RequestId fetchBlacklist() {
        RequestId requestId = new RequestId();
        ProtocolRequests.getInstance();
        boolean bl = ProtocolRequests.requestBlackList(requestId);
        if (!bl) {
            requestId = null;
        }
        return requestId;
    }

    /**
     * A stored time of 0 means the list was never fetched for this account. In that case it is
     * requested once and the current second is stamped, so later calls skip the request until
     * clearBlacklistTime resets the time.
     */
    public static void initBlacklistTime() {
        SharedPreferences sharedPreferences = AppContext.getApplication().getSharedPreferences("blacklist_" + MyInfoManager.getInstance().getUserIdValue(), Context.MODE_PRIVATE);
        if (sharedPreferences.getInt("time", 0) == 0) {
            ProtocolRequests.getInstance();
            ProtocolRequests.requestBlackList(new RequestId());
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("time", TimeUtil.currentSeconds());
            editor.apply();
        }
    }

    /**
     * Resetting the time to 0 makes the next initBlacklistTime call fetch the list again.
     */
    public static void clearBlacklistTime() {
        SharedPreferences.Editor editor = AppContext.getApplication().getSharedPreferences("blacklist_" + MyInfoManager.getInstance().getUserIdValue(), Context.MODE_PRIVATE).edit();
        editor.putInt("time", 0);
        editor.apply();
    }

    /**
     * Replaces the list in place, with null giving an empty list. It then saves the list under
     * blacklist_users as JSON of the form {"list":[...]} together with the current time. If the
     * JSON cannot be built, memory changes but the preferences do not.
     */
    public final void setBlacklist(List<Integer> list) {
        this.blacklist.clear();
        if (list != null) {
            this.blacklist.addAll(list);
        }
        SharedPreferences.Editor editor = AppContext.getApplication().getSharedPreferences("blacklist_" + MyInfoManager.getInstance().getUserIdValue(), Context.MODE_PRIVATE).edit();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("list", new JSONArray(this.blacklist));
        }
        catch (JSONException jSONException) {
            Logger.exception(jSONException);
            return;
        }
        editor.putString("blacklist_users", jsonObject.toString());
        editor.putInt("time", TimeUtil.currentSeconds());
        editor.apply();
    }

    /**
     * Duplicates are ignored. A new entry is also removed as a buddy through BuddyManager before
     * the list is saved.
     */
    public final void addToBlacklist(int n) {
        if (!this.blacklist.contains(n)) {
            this.blacklist.add(Integer.valueOf(n));
            ArrayList<Integer> arrayList = new ArrayList<Integer>();
            arrayList.add(Integer.valueOf(n));
            BuddyManager.getInstance().removeBuddies(arrayList);
            SharedPreferences.Editor editor = AppContext.getApplication().getSharedPreferences("blacklist_" + MyInfoManager.getInstance().getUserIdValue(), Context.MODE_PRIVATE).edit();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("list", new JSONArray(this.blacklist));
            }
            catch (JSONException jSONException) {
                Logger.exception(jSONException);
                return;
            }
            editor.putString("blacklist_users", jsonObject.toString());
            editor.putInt("time", TimeUtil.currentSeconds());
            editor.apply();
        }
    }

    public final void removeFromBlacklist(int n) {
        if (this.blacklist.contains(n)) {
            // Boxing selects List.remove(Object), so the id itself is removed; a plain int would
            // be taken as an index.
            this.blacklist.remove(Integer.valueOf(n));
            SharedPreferences.Editor editor = AppContext.getApplication().getSharedPreferences("blacklist_" + MyInfoManager.getInstance().getUserIdValue(), Context.MODE_PRIVATE).edit();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("list", new JSONArray(this.blacklist));
            }
            catch (JSONException jSONException) {
                Logger.exception(jSONException);
                return;
            }
            editor.putString("blacklist_users", jsonObject.toString());
            editor.putInt("time", TimeUtil.currentSeconds());
            editor.apply();
        }
    }

    /**
     * Returns the live list rather than a copy, so any changes callers make affect the cache.
     */
    public final List<Integer> getBlacklist() {
        if (this.blacklist == null) {
            this.blacklist = BuddyCache.loadBlacklist();
        }
        return this.blacklist;
    }

    /**
     * Reads the per-account preference file. A missing or empty value gives an empty list, and a
     * parse error is logged while the ids read before it are kept.
     */
    private static List<Integer> loadBlacklist() {
        SharedPreferences sharedPreferences = AppContext.getApplication().getSharedPreferences("blacklist_" + MyInfoManager.getInstance().getUserIdValue(), Context.MODE_PRIVATE);
        ArrayList<Integer> list = new ArrayList<Integer>();
        String string = sharedPreferences.getString("blacklist_users", "");
        if (!TextUtils.isEmpty(string)) {
            try {
                JSONArray jsonArray = new JSONObject(string).getJSONArray("list");
                for (int i = 0; i < jsonArray.length(); i++) {
                    list.add((Integer) jsonArray.get(i));
                }
                Logger.info("BlackList loaded from Shared Pref: %s", list.toString());
            }
            catch (JSONException jSONException) {
                Logger.error("Error Parsing Json in SharedPref blacklist_users %s", jSONException.toString());
            }
        }
        return list;
    }

    /**
     * Goes through getBlacklist so that a null list is reloaded first.
     */
    public final boolean isBlacklisted(int n) {
        return this.getBlacklist().contains(n);
    }
}
