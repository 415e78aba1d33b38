/*
 * Keeps a process-wide map of discussion holders keyed by id, plus the set of ids the current user
 * belongs to, and keeps both in step with the local database and server replies. On creation it
 * fills the map from stored id infos and registers for logout, which clears both. A list sync from
 * the server replaces the active set and drops ids no longer listed. It then asks the server for
 * details of stale entries and posts queued sync callbacks to the main loop. Detail replies arrive
 * through applyDiscussionInfo and updateMembers, which save to the database and release callbacks
 * queued per id by addPendingCallback.
 */
package com.veltenex.discussion;

import android.text.TextUtils;

import com.veltenex.bean.BBDiscussion;
import com.veltenex.bean.BBDiscussionIdInfo;
import com.veltenex.chat.AccountParser;
import com.veltenex.discussion2.DiscussionManager;
import com.veltenex.event.EventBus2;
import com.veltenex.event.Event2;
import com.veltenex.loop.MainLoop;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.AvatarCache;
import com.veltenex.session.LogoutListener;
import com.veltenex.session.LogoutManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.session.RecentChatManager;
import com.veltenex.vote.cache.VoteInfoManager;
import com.veltenex.util.Logger;
import com.sellevel.discussion.C2S.DiscussionTopic;
import com.sellevel.discussion.S2C.DiscussionInfo;
import com.sellevel.discussion.S2C.DiscussionMemberInfo;
import com.sellevel.discussion.S2C.UserDiscussionList$DiscussionSimpleInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * DiscussionHolder cache.
 *
 */
public final class DiscussionCache implements LogoutListener {
    /**
     * Holders keyed by discussion id; may contain ids that are not active, since getOrCreateHolder
     * adds entries without marking them active.
     */
    private Map<Long, DiscussionHolder> discussions = new HashMap<Long, DiscussionHolder>();
    /**
     * Ids the current user is treated as a member of; drives which discussions are refreshed and
     * checked by isSyncing.
     */
    private HashSet<Long> activeIds = new HashSet<Long>(5);
    /**
     * Callbacks per discussion id waiting for that discussion's next info reply; a non-empty list
     * means a request is already outstanding.
     */
    private Map<Long, List<Runnable>> pendingCallbacks = new HashMap<Long, List<Runnable>>();
    /**
     * Callbacks waiting for the next discussion list sync.
     */
    private List<Runnable> syncCallbacks = new ArrayList<Runnable>();

    private static DiscussionCache instance;

    /**
     * Created lazily on the first call, which also loads the local cache and registers for logout.
     */
    public static DiscussionCache getInstance() {
        if (instance == null) {
            instance = new DiscussionCache();
        }
        return instance;
    }

    private DiscussionCache() {
        loadLocalCache();

        LogoutManager.getInstance().addListener(this);
    }

    /**
     * Queues the callback for the next completed syncDiscussionList and always requests the list,
     * even when the callback is null.
     */
    public void runAfterSync(Runnable callable) {
        if (callable != null) {
            syncCallbacks.add(callable);
        }
        DiscussionManager.getInstance().requestMyDiscussions();
    }

    private void loadLocalCache() {
        // A version of -1 under key 2 (written at the end of syncDiscussionList) means no list was
        // saved yet, so the map stays empty until the server list arrives.
        if (UserDatabaseManager.getInstance().getVersion(2) == -1) {
            Logger.log("No any local cache for discussion");
        } else {
            List<BBDiscussionIdInfo> idInfos = UserDatabaseManager.getGroupManager().getAllIdInfos();
            if (idInfos != null) {
                discussions.clear();
                for (BBDiscussionIdInfo idInfo : idInfos) {
                    activeIds.add(idInfo.getDiscussionId());
                    DiscussionHolder holder = new DiscussionHolder(idInfo.getDiscussionInfo());
                    discussions.put(holder.getId(), holder);
                }
            }
        }
    }

    public Collection<DiscussionHolder> getDiscussions() {
        return discussions.values();
    }

    /**
     * Treats the server list as the complete membership. Example: active {1,2,3}, list {2,4}
     * leaves diff {1,3}, which are deleted from storage and handled as the current user leaving.
     */
    public void syncDiscussionList(List<UserDiscussionList$DiscussionSimpleInfo> discussionCaches) {
        HashSet<Long> diff = new HashSet<Long>(activeIds);
        activeIds.clear();
        int p = 0;

        for (UserDiscussionList$DiscussionSimpleInfo info : discussionCaches) {
            long id = info.DiscussionId;
            BBDiscussion bbInfo = UserDatabaseManager.getGroupManager().getOrCreateIdInfo(id).getDiscussionInfo();

            // Entries missing either version are skipped, so they stay in diff and count as left
            // if they were active before.
            if (info.Version == null || info.MemberVersion == null) {
                continue;
            }
            bbInfo.setServerVersion(info.Version);
            bbInfo.setServerMemberVersion(info.MemberVersion);
            // p ends as the highest version seen; for versions 3, 7, 5 it is 7, saved as the list
            // version.
            if (info.Version > p) {
                p = info.Version;
            }

            // A fresh holder replaces any existing one for this id and is marked loaded with the
            // server's option value.
            DiscussionHolder holder = new DiscussionHolder(bbInfo);
            holder.setOptionAndMarkLoaded(info.Option);

            discussions.put(holder.getId(), holder);
            activeIds.add(holder.getIdValue());
            diff.remove(id);
        }

        // save version
        UserDatabaseManager.getInstance().updateTagVersion(2, p);

        if (!diff.isEmpty()) {
            UserDatabaseManager.getGroupManager().removeIdInfos(diff);
            int userId = MyInfoManager.getInstance().getUserIdValue();
            for (Long id : diff) {
                onMyOptionChanged(id, userId);
            }
        }
        // Runs after the active set is rebuilt, because it iterates over activeIds.
        sendInvalidDiscussions();
        // Copying and clearing before posting means each queued callback is posted once, and ones
        // added later wait for the following sync.
        List<Runnable> syncDone = new ArrayList<Runnable>(syncCallbacks);
        syncCallbacks.clear();
        for (Runnable c : syncDone) {
            MainLoop.getInstance().post(c);
        }
    }

    /**
     * Refreshes votes for all active ids, then requests details only for active discussions that
     * have the option bit of value 4 set or appear in recent chats, and whose info or members are
     * not valid.
     */
    private void sendInvalidDiscussions() {
        List<BBDiscussion> invalidDiscussions = new ArrayList<BBDiscussion>();
        VoteInfoManager.getInstance().refreshVotes(activeIds);

        for (Long activeId : activeIds) {
            DiscussionHolder holder = discussions.get(activeId);
            if (!holder.isOptionBitFourSet() && !RecentChatManager.getInstance().hasDiscussion(activeId)) {
                continue;
            }
            BBDiscussion info = holder.getDiscussion();
            if (info != null && (!info.isValid() || !info.isMemberValid())) {
                invalidDiscussions.add(info);
            }
        }
        if (!invalidDiscussions.isEmpty()) {
            DiscussionManager.getInstance().requestDiscussionInfoList(invalidDiscussions);
        }
    }

    /**
     * Whether the list is still being synced: an active discussion's info or members have not
     * arrived yet.
     */
    public boolean isSyncing() {
        for (Long activeId : activeIds) {
            BBDiscussion info = discussions.get(activeId).getDiscussion();
            if (info != null && (!info.isValid() || !info.isMemberValid())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Request discussion info for invalid.
     *
     * @return boolean whether there is invalid info
     */
    public boolean syncInvalidDiscussions() {
        // Unlike sendInvalidDiscussions there is no option or recent-chat filter, and the
        // request's result is returned.
        List<BBDiscussion> invalidDiscussions = new ArrayList<BBDiscussion>();

        for (Long activeId : activeIds) {
            DiscussionHolder holder = discussions.get(activeId);
            BBDiscussion info = holder.getDiscussion();
            if (info != null && (!info.isValid() || !info.isMemberValid())) {
                invalidDiscussions.add(info);
            }
        }
        if (!invalidDiscussions.isEmpty()) {
            return DiscussionManager.getInstance().requestDiscussionInfoList(invalidDiscussions);
        }
        return false;
    }

    public void applyDiscussionInfo(DiscussionInfo info) {
        long id = info.DiscussionId;

        BBDiscussion bbInfo = UserDatabaseManager.getChatManager().getDiscussion(id);

        // A topic that fails to parse is logged and skipped while the other fields are still
        // applied; empty topic text or a null icon keeps the previous value.
        try {
            DiscussionTopic topic = AccountParser.wire.parseFrom(info.Topic.toByteArray(), 0,
                    info.Topic.toByteArray().length, DiscussionTopic.class);
            if (!TextUtils.isEmpty(topic.Text)) {
                bbInfo.setTopic(topic.Text);
            }
            if (topic.Icon != null) {
                bbInfo.setTopicIcon(topic.Icon);
            }
        } catch (IllegalArgumentException e) {
            Logger.logException(e);
        }

        bbInfo.setIcon(info.Icon);
        bbInfo.setTitle(info.Title);
        bbInfo.setVersion(info.Version);
        bbInfo.setServerMemberVersion(info.MemberVersion);
        bbInfo.setOption(info.Option);
        bbInfo.setActiveVoteId(info.VoteId);

        bbInfo.setServerVersion(info.Version);
        UserDatabaseManager.getChatManager().saveDiscussion(bbInfo);
        // Marks the id active and clears the holder's cached title so the new title shows on the
        // next read.
        reloadDiscussion(id);
        DiscussionHolder holder = getOrCreateHolder(id);
        holder.clearDisplayNameCache();
        // Posting the callbacks and removing the list lets the next addPendingCallback for this id
        // send a new request.
        List<Runnable> callables = pendingCallbacks.get(id);
        if (callables != null) {
            for (Runnable c : callables) {
                if (c != null) {
                    MainLoop.getInstance().post(c);
                }
            }
            pendingCallbacks.remove(id);
        }
    }

    /**
     * Only the first waiter for an id triggers a request. A null callback on an empty list sends a
     * request but leaves the list empty, so the next call requests again.
     */
    public void addPendingCallback(long id, Runnable callable) {
        List<Runnable> list = pendingCallbacks.get(id);
        if (list == null) {
            list = new ArrayList<Runnable>();
            pendingCallbacks.put(id, list);
        }
        boolean keepOld = !list.isEmpty();
        if (callable != null) {
            list.add(callable);
        }
        if (!keepOld) {
            List<BBDiscussion> infos = new ArrayList<BBDiscussion>(1);
            infos.add(UserDatabaseManager.getChatManager().getDiscussion(id));
            DiscussionManager.getInstance().requestDiscussionInfos(infos);
        }
    }

    /**
     * Merges only when the incoming version is newer. Example: stored 4, incoming 5 merges, evicts
     * the avatar and saves 5; incoming 5 again returns false.
     */
    public boolean updateMembers(long id, List<DiscussionMemberInfo> members, int version) {
        DiscussionHolder holder = getOrCreateHolder(id);
        if (holder.getDiscussion().getMemberVersion() < version) {
            AvatarCache.getInstance().evict(id);
            holder.mergeMembers(members);
            holder.getDiscussion().setMemberVersion(version);
            UserDatabaseManager.getChatManager().saveDiscussion(holder.getDiscussion());
            return true;
        }
        return false;
    }

    /**
     * Retrieve info of a discussion and mark it active.
     */
    public DiscussionHolder getOrCreateInfo(long id) {
        DiscussionHolder holder = discussions.get(id);
        if (holder == null) {
            BBDiscussion info = UserDatabaseManager.getChatManager().getDiscussion(id);
            holder = new DiscussionHolder(info);
            discussions.put(id, holder);
        }
        // Marks the id active even when the holder already existed, unlike getOrCreateHolder.
        activeIds.add(id);
        return holder;
    }

    /**
     * Ensures an id info row exists, then takes or builds the holder and marks it active; an
     * existing holder is kept, not rebuilt.
     */
    public void reloadDiscussion(long id) {
        UserDatabaseManager.getGroupManager().getOrCreateIdInfo(id);
        DiscussionHolder holder = getOrCreateInfo(id);
        discussions.put(id, holder);
        activeIds.add(id);
    }

    public void loadMember(long discussionId, int memberId) {
        DiscussionHolder holder = discussions.get(discussionId);
        if (holder != null) {
            holder.ensureMember(memberId);
        }
    }

    /**
     * Do NOT return null.
     */
    public DiscussionHolder getOrCreateHolder(long id) {
        DiscussionHolder holder = discussions.get(id);
        if (holder == null) {
            holder = DiscussionHolder.fromId(id);
            discussions.put(id, holder);
        }
        return holder;
    }

    public boolean isActive(Long id) {
        return activeIds.contains(id);
    }

    public List<Long> listActiveIds() {
        return new ArrayList<Long>(activeIds);
    }

    @Override
    public void logout() {
        activeIds.clear();
        discussions.clear();
    }

    /**
     * Removes the user from the discussion's members; when that user is the current one, also runs
     * onMeLeave and returns true.
     */
    public static boolean onMyOptionChanged(long discussionId, int userId) {
        DiscussionHolder holder = DiscussionCache.getInstance().discussions.get(discussionId);
        if (holder == null) {
            Logger.log("No such discussion info");
        } else {
            holder.removeMember(userId);
        }

        if (MyInfoManager.getInstance().isCurrentUser(userId)) {
            DiscussionCache.getInstance().onMeLeave(discussionId);
            return true;
        }
        return false;
    }

    /**
     * The active set and stored option are reset only when a holder exists, but the id info is
     * always deleted and the discussion_me_leave event always fires.
     */
    private void onMeLeave(long discussionId) {
        Logger.debug("onMeLeave %d", discussionId);
        DiscussionHolder holder = DiscussionCache.getInstance().discussions.get(discussionId);
        if (holder == null) {
            Logger.log("No such discussion info");
        } else {
            DiscussionCache.getInstance().activeIds.remove(discussionId);
            holder.setMyOptionLocal(0);
        }
        UserDatabaseManager.getGroupManager().removeIdInfo(discussionId);
        EventBus2.getInstance().fire("discussion_me_leave", new Event2(discussionId));
    }
}
