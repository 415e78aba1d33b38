package com.veltenex.orm.main;

import com.veltenex.bean.BBDiscussion;
import com.veltenex.util.Logger;

/**
 * DAO for the discussions keyed by discussion id. Errors are logged.
 */
public final class DiscussionDao extends BaseDao<BBDiscussion, Long> {

    public DiscussionDao(BBDatabaseHelper db) {
        super(db, BBDiscussion.class);
    }

    /**
     * The stored discussion, or a new unsaved one with this id (null on a database error).
     */
    public BBDiscussion getDiscussion(long discussionId) {
        BBDiscussion discussion = null;
        try {
            discussion = getDao().queryForId(discussionId);
            if (discussion == null) {
                discussion = new BBDiscussion();
                discussion.setDiscussionId(discussionId);
                getDao().assignEmptyForeignCollection(discussion, "members");
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return discussion;
    }

    public void saveDiscussion(BBDiscussion discussion) {
        try {
            getDao().createOrUpdate(discussion);
        } catch (Exception e) {
            Logger.error(e);
        }
    }
}
