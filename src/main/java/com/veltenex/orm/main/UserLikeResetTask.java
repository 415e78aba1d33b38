/*
 * Batch body for UserInfoDao.replaceLikes: clears the like column on every user row, then marks
 * each listed id as liked, creating missing users through getOrCreateUserById.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBUserInfo;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

final class UserLikeResetTask implements Callable<Object> {
   final UserInfoDao owner;
   final Dao dao;
   final List userIds;

   UserLikeResetTask(UserInfoDao owner, Dao dao, List userIds) {
      this.owner = owner;
      this.dao = dao;
      this.userIds = userIds;
   }

   @Override
   public final Object call() throws SQLException {
      UpdateBuilder<BBUserInfo, Integer> likeReset = dao.updateBuilder();
      likeReset.updateColumnValue("like", 0);
      // The reset runs first so only listed ids end liked: liked rows 1, 2, 3 with ids [2, 4]
      // leave just 2 and 4 liked.
      likeReset.update();
      for (Object e : userIds) {
         Integer userId = (Integer) e;
         BBUserInfo user = owner.getOrCreateUserById(userId);
         user.setLike(true);
         dao.createOrUpdate(user);
      }
      return null;
   }
}
