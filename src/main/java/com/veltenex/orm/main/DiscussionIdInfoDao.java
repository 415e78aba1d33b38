package com.veltenex.orm.main;

import com.veltenex.bean.BBDiscussion;
import com.veltenex.bean.BBDiscussionIdInfo;
import com.veltenex.util.Logger;

import java.util.Collection;
import java.util.List;

/**
 * DAO for the ids of the discussions the user is in. Errors are logged.
 */
public final class DiscussionIdInfoDao extends BaseDao<BBDiscussionIdInfo, Long> {

    public DiscussionIdInfoDao(BBDatabaseHelper db) {
        super(db, BBDiscussionIdInfo.class);
    }

    public List<BBDiscussionIdInfo> getAllIdInfos() {
        List<BBDiscussionIdInfo> infos = null;
        try {
            infos = getDao().queryForAll();
        } catch (Exception e) {
            Logger.error(e);
        }
        return infos;
    }

    /**
     * The stored id, or a new one stored with its discussion (stored as well when missing). Null on
     * a database error.
     */
    public BBDiscussionIdInfo getOrCreateIdInfo(long discussionId) {
        BBDiscussionIdInfo info = null;
        try {
            info = getDao().queryForId(discussionId);
            if (info == null) {
                BBDiscussion discussion = UserDatabaseManager.getChatManager().getDiscussion(discussionId);
                UserDatabaseManager.getChatManager().saveDiscussion(discussion);
                info = new BBDiscussionIdInfo();
                info.setDiscussionId(discussionId);
                info.setDiscussionInfo(discussion);
                getDao().create(info);
            }
        } catch (Exception e) {
            Logger.error(e);
            info = null;
        }
        return info;
    }

    public void removeIdInfo(long discussionId) {
        try {
            getDao().deleteById(discussionId);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public void removeIdInfos(Collection<Long> discussionIds) {
        try {
            getDao().deleteIds(discussionIds);
        } catch (Exception e) {
            Logger.error(e);
        }
    }
}
