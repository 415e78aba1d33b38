/*
 * Wraps one stored discussion with a map of its member records keyed by user id, loaded from the
 * discussion's member list when built. Member access is synchronized on the holder, and merges and
 * removals are written through to the database. Option, rename and vote calls forward to
 * DiscussionManager and update the wrapped discussion, some also saving it. A computed display
 * title is cached until a member merge, a rename or clearDisplayNameCache resets it.
 */
package com.veltenex.discussion;

import android.text.TextUtils;

import com.zalsabex.R;
import com.veltenex.bean.BBDiscussion;
import com.veltenex.bean.BBDiscussionMemberInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.bean.BBVoteInfo;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.discussion2.DiscussionManager;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.DiscussionMemberDao;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtils;
import com.sellevel.discussion.S2C.DiscussionMemberInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A wrapper for BBDiscussion and member information.
 */
public final class DiscussionHolder {
    private BBDiscussion discussion;
    /**
     * Mirrors the stored member rows of this discussion.
     */
    private Map<Integer, BBDiscussionMemberInfo> members = new HashMap<Integer, BBDiscussionMemberInfo>();
    /**
     * Null means getDisplayTitle must recompute the title.
     */
    private String cachedDisplayName;

    /**
     * Creates a holder for the discussion stored under the given id.
     */
    public static DiscussionHolder fromId(long id) {
        BBDiscussion mInfo = UserDatabaseManager.getChatManager().getDiscussion(id);
        return new DiscussionHolder(mInfo);
    }

    public DiscussionHolder(BBDiscussion dInfo) {
        discussion = dInfo;
        reloadMembers();
    }

    public Long getId() {
        return discussion.getDiscussionId();
    }

    public BBDiscussion getDiscussion() {
        return discussion;
    }

    /**
     * Replaces the map with the discussion's read-only member list; only the constructor calls it.
     */
    private synchronized void reloadMembers() {
        members.clear();
        for (BBDiscussionMemberInfo m : discussion.getReadonlyMemberList()) {
            members.put(m.getMemberid(), m);
        }
    }

    /**
     * Treats the list as the full membership. Example: members {1,2,3}, update {2 with a new
     * position, 4} saves {2,4} in one batch, requests their user info, and deletes {1,3}. A null
     * or empty list changes nothing.
     */
    public synchronized void mergeMembers(List<DiscussionMemberInfo> updatedMembers) {
        if (updatedMembers == null || updatedMembers.size() <= 0) {
            return;
        }
        cachedDisplayName = null;
        long gId = discussion.getDiscussionId();

        Map<Integer, BBDiscussionMemberInfo> remove = new HashMap<Integer, BBDiscussionMemberInfo>();
        remove.putAll(members);
        List<Integer> list = new ArrayList<Integer>();
        List<BBDiscussionMemberInfo> combine = new ArrayList<BBDiscussionMemberInfo>();

        for (DiscussionMemberInfo v : updatedMembers) {
            int uId = v.UserId;
            remove.remove(uId);
            BBDiscussionMemberInfo info = members.get(uId);
            if (info == null) {
                UserDatabaseManager.getRecentManager();
                info = DiscussionMemberDao.findOrCreateMember(gId, uId);
                // A null position falls back to the message's default position.
                info.setOption(v.Position == null ? v.DEFAULT_POSITION : v.Position);
                combine.add(info);
                list.add(uId);
                members.put(uId, info);
            } else if (info.getOption() != (v.Position == null ? v.DEFAULT_POSITION : v.Position)) {
                info.setOption(v.Position == null ? v.DEFAULT_POSITION : v.Position);
                combine.add(info);
                list.add(uId);
            }
        }

        if (!combine.isEmpty()) {
            UserDatabaseManager.getRecentManager().updateMembers(combine);
            AvatarManager.getInstance().requestUserInfo(new RequestId(), list);
        }
        if (!remove.isEmpty()) {
            for (Integer userId : remove.keySet()) {
                members.remove(userId);
            }
            UserDatabaseManager.getRecentManager().deleteMembers(remove.values());
        }
    }

    public synchronized void removeMember(int uId) {
        BBDiscussionMemberInfo bbInfo = members.get(uId);
        Logger.debug("%s leave discussion.", bbInfo);
        if (bbInfo != null) {
            members.remove(uId);
            UserDatabaseManager.getRecentManager().deleteMember(bbInfo);
        }
    }

    public long getIcon() {
        return discussion.getIcon();
    }

    /**
     * Adds a record from the member DAO only when the map lacks one for the user.
     */
    public synchronized void ensureMember(int uId) {
        long discussionId = discussion.getDiscussionId();
        BBDiscussionMemberInfo info = members.get(uId);
        if (info == null) {
            UserDatabaseManager.getRecentManager();
            info = DiscussionMemberDao.findOrCreateMember(discussionId, uId);
            members.put(uId, info);
        }
    }

    /**
     * Returns the map's live values view, not a copy, so callers see later changes.
     */
    public synchronized Collection<BBDiscussionMemberInfo> getMembers() {
        return members.values();
    }

    /** True while the group has no members (not loaded or left). */
    public synchronized boolean isEmpty() {
        return members.isEmpty();
    }

    public boolean isValid() {
        return discussion.isValid();
    }

    /**
     * False when the current user is not among the loaded members.
     */
    public synchronized boolean isOwner() {
        int userId = MyInfoManager.getInstance().getUserIdValue();
        for (BBDiscussionMemberInfo m : members.values()) {
            if (m.getMemberid() == userId) {
                return m.isOwner();
            }
        }
        return false;
    }

    public boolean isOptionBitFourSet() {
        // Tests the option bit of value 4 (1 << 2); isOptionBitTwoSet tests value 2.
        return (discussion.getMyOption() & (1 << 2)) > 0;
    }

    public boolean isOptionBitTwoSet() {
        return (discussion.getMyOption() & (1 << 1)) > 0;
    }

    public synchronized String getDisplayTitle() {
        if (cachedDisplayName != null) {
            return cachedDisplayName;
        }
        // Uses the stored name unless it is empty, "GROUP" or the default group name; otherwise
        // joins member names with commas. Members whose user info has version 0 are skipped and
        // their info requested. Joining stops once the text passes 32 characters. The result is
        // cached even when names were missing, so they appear only after the cache is cleared.
        if (TextUtils.isEmpty(discussion.getDisplayName())
                || discussion.getDisplayName().equals("GROUP")
                || discussion.getDisplayName().equals(ResourceUtils.getString(R.string.default_group_name))) {

            Collection<BBDiscussionMemberInfo> members = getMembers();
            StringBuilder sb = new StringBuilder();
            for (BBDiscussionMemberInfo m : members) {
                BBUserInfo info = AvatarManager.getInstance().getUserInfo(m.getMemberid());
                if (info.getVersion() == 0) {
                    AvatarManager.getInstance().requestUserInfo(info.getUserId(), null);
                } else {
                    if (sb.length() > 0) {
                        sb.append(",").append(info.getDisplayName());
                    } else {
                        sb.append(info.getDisplayName());
                    }
                }
                if (sb.length() > 32) {
                    break;
                }
            }
            if (TextUtils.isEmpty(sb)) {
                cachedDisplayName = ResourceUtils.getString(R.string.default_group_name);
            } else {
                cachedDisplayName = sb.toString();
            }
        } else {
            cachedDisplayName = discussion.getDisplayName();
        }
        return cachedDisplayName;
    }

    @Override
    public String toString() {
        return hashCode() + ", m_info=" + discussion + ", m_members=" + members;
    }

    public long getIdValue() {
        return discussion.getDiscussionId();
    }

    public boolean isNotificationMuted() {
        // Compares the discussion's notification mode with the value 3.
        return BBSettingsConfigManager.getInstance().getDiscussionConfig(discussion.getDiscussionId()).notificationMode == 3;
    }

    /**
     * loaded is set only by setOptionAndMarkLoaded; until then each call sends another option
     * request and returns false.
     */
    public boolean ensureLoaded() {
        if (!loaded) {
            DiscussionManager.getInstance().requestMyOption(discussion.getDiscussionId());
        }
        return loaded;
    }

    public int getMyOption() {
        return discussion.getMyOption();
    }

    public String getTopic() {
        return discussion.getTopic();
    }

    public int getTopicIcon() {
        return discussion.getTopicIcon();
    }

    /**
     * Sends the change and sets it in memory without saving, unlike setMyOptionLocal, which saves
     * and sends nothing.
     */
    public void updateMyOption(int newOption, RequestId id) {
        Logger.debug("updateMyOption %d", newOption);
        DiscussionManager.getInstance().changeMyOption(discussion.getDiscussionId(), newOption, id);
        discussion.setMyOption(newOption);
    }

    public void setMyOptionLocal(int option) {
        discussion.setMyOption(option);
        UserDatabaseManager.getChatManager().saveDiscussion(discussion);
    }

    public boolean renameDiscussion(String name, RequestId requestId) {
        // Equal to the current display name returns false with no request; otherwise the title is
        // set, the cache cleared and the change sent.
        if (name.equals(discussion.getDisplayName())) {
            return false;
        }
        discussion.setTitle(name);
        cachedDisplayName = null;
        DiscussionManager.getInstance().changeDiscussionInfo(requestId, discussion);
        return true;
    }

    public void clearDisplayNameCache() {
        cachedDisplayName = null;
    }

    /**
     * Always returns true after forwarding the request.
     */
    public boolean startVote(BBVoteInfo vote, RequestId id) {
        DiscussionManager.getInstance().createVote(discussion.getDiscussionId(), vote, id);
        return true;
    }

    private boolean loaded;

    public void setOptionAndMarkLoaded(int mOption) {
        loaded = true;
        discussion.setMyOption(mOption);
    }

    public void updateActiveVote(BBVoteInfo vote) {
        // Only a vote with status 0 is recorded as active and saved.
        if (vote.getStatus() == 0) {
            discussion.setActiveVoteId(vote.getVoteId());
            UserDatabaseManager.getChatManager().saveDiscussion(discussion);
        }
    }

    public void clearActiveVoteIfMatch(int voteId) {
        // An active vote id of 0 means none, so getActiveVote then returns null without a lookup.
        if (discussion.getActiveVoteId() == voteId) {
            discussion.setActiveVoteId(0);
            UserDatabaseManager.getChatManager().saveDiscussion(discussion);
        }
    }

    public int getActiveVoteId() {
        return discussion.getActiveVoteId();
    }

    public BBVoteInfo getActiveVote() {
        return discussion.getActiveVoteId() == 0 ? null : UserDatabaseManager.getCircleManager().get(discussion.getActiveVoteId());
    }
}
