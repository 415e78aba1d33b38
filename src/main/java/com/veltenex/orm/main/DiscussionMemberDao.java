package com.veltenex.orm.main;

import com.veltenex.bean.BBDiscussion;
import com.veltenex.bean.BBDiscussionMemberInfo;
import com.veltenex.util.Logger;
import com.j256.ormlite.dao.Dao;

import java.util.Collection;

/**
 * DAO for the members of the discussions. Errors are logged.
 */
public final class DiscussionMemberDao extends BaseDao<BBDiscussionMemberInfo, Integer> {

    public DiscussionMemberDao(BBDatabaseHelper db) {
        super(db, BBDiscussionMemberInfo.class);
    }

    /**
     * The stored member of the discussion, or a new unsaved one.
     */
    public static BBDiscussionMemberInfo findOrCreateMember(long discussionId, int userId) {
        BBDiscussionMemberInfo member = null;
        try {
            member = UserDatabaseManager.getRecentManager().getDao().queryBuilder().where()
                    .eq("discussion_id", discussionId).and().eq("memberid", userId).queryForFirst();
        } catch (Exception e) {
            Logger.error(e);
        }
        if (member == null) {
            BBDiscussion discussion = new BBDiscussion();
            discussion.setDiscussionId(discussionId);
            member = new BBDiscussionMemberInfo();
            member.setDiscussion(discussion);
            member.setMemberid(userId);
        }
        return member;
    }

    public void updateMember(BBDiscussionMemberInfo member) {
        try {
            getDao().createOrUpdate(member);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public void updateMembers(Collection<BBDiscussionMemberInfo> members) {
        for (BBDiscussionMemberInfo member : members) {
            updateMember(member);
        }
    }

    public void deleteMember(BBDiscussionMemberInfo member) {
        try {
            getDao().delete(member);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public void deleteMembers(Collection<BBDiscussionMemberInfo> members) {
        try {
            Dao<BBDiscussionMemberInfo, Integer> dao = getDao();
            dao.delete(members);
        } catch (Exception e) {
            Logger.error(e);
        }
    }
}
