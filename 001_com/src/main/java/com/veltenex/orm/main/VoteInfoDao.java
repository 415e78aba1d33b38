package com.veltenex.orm.main;

import com.veltenex.bean.BBVoteInfo;
import com.veltenex.util.Logger;

/**
 * DAO for the group votes keyed by vote id. Errors are logged and give null or no effect.
 */
public final class VoteInfoDao extends BaseDao<BBVoteInfo, Integer> {

    public VoteInfoDao(BBDatabaseHelper db) {
        super(db, BBVoteInfo.class);
    }

    public BBVoteInfo get(int voteId) {
        BBVoteInfo vote = null;
        try {
            vote = getDao().queryForId(voteId);
        } catch (Exception e) {
            Logger.error(e);
        }
        return vote;
    }

    public void save(BBVoteInfo vote) {
        try {
            getDao().createOrUpdate(vote);
        } catch (Exception e) {
            Logger.error(" BBDiscussionVoteInfoDao save:%s", e.toString());
        }
    }

    /**
     * Gives the vote an empty option collection bound to the database, so options added to it are
     * stored.
     */
    public void loadForeignCollection(BBVoteInfo vote, String fieldName) {
        try {
            getDao().assignEmptyForeignCollection(vote, fieldName);
        } catch (Exception e) {
            Logger.error(e);
        }
    }
}
