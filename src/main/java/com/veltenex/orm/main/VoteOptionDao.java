/*
 * Data access for BBVoteOptionInfo rows keyed by a long option id, with get-or-create by id,
 * lookup by vote and option, and create-or-update saves; errors are logged and swallowed.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBVoteOptionInfo;
import com.veltenex.util.Logger;
import com.j256.ormlite.dao.Dao;

public final class VoteOptionDao extends BaseDao<BBVoteOptionInfo, Long> {

   public VoteOptionDao(BBDatabaseHelper db) {
      super(db, BBVoteOptionInfo.class);
   }

   /**
    * Returns the stored row, or a new one inserted with only the id set; null if any step fails,
    * so an object whose insert failed is not returned.
    */
   public BBVoteOptionInfo getOrCreateVoteOption(long optionId) {
      BBVoteOptionInfo result = null;
      try {
         Dao<BBVoteOptionInfo, Long> dao = getDao();
         result = dao.queryForId(optionId);
         if (result == null) {
            result = new BBVoteOptionInfo();
            result.setVoteOptionId(optionId);
            dao.create(result);
         }
      } catch (Exception e) {
         Logger.error(" BBDiscussionVoteInfoDao getOrCreateVoteOption:%s", e.toString());
         result = null;
      }
      return result;
   }

   /**
    * First row matching both ids, or null when none matches or the query fails.
    */
   public BBVoteOptionInfo findByVoteAndOption(int voteId, int optionId) {
      BBVoteOptionInfo result = null;
      try {
         Dao<BBVoteOptionInfo, Long> dao = getDao();
         result = dao.queryBuilder().where().eq("vote_id", voteId).and().eq("optionId", optionId).queryForFirst();
      } catch (Exception e) {
         Logger.error(e);
      }
      return result;
   }

   public void saveVoteOption(BBVoteOptionInfo voteOption) {
      try {
         Dao<BBVoteOptionInfo, Long> dao = getDao();
         dao.createOrUpdate(voteOption);
      } catch (Exception e) {
         Logger.error(" BBDiscussionVoteInfoDao save:%s", e.toString());
      }
   }
}
