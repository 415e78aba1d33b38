package com.veltenex.orm.main;

import com.veltenex.bean.BBVoteInfo;
import com.veltenex.util.Logger;

/**
 * DAO for the group votes keyed by vote id. Errors are logged and have no effect.
 */
public final class VoteInfoDao extends BaseDao<BBVoteInfo, Integer> {

    public VoteInfoDao(BBDatabaseHelper db) {
        super(db, BBVoteInfo.class);
    }

    /**
     * The stored vote, or a new unsaved one with the id when none is stored yet (a vote is first
     * heard of through its status notice).
     */
    public BBVoteInfo get(int voteId) {
        BBVoteInfo vote = null;
        try {
            vote = getDao().queryForId(voteId);
        } catch (Exception e) {
            Logger.error(e);
        }
        if (vote == null) {
            vote = new BBVoteInfo();
            vote.setVoteId(voteId);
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
