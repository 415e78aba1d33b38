/*
 * Batch body for UserInfoDao.updateLikeFlags: sets each listed user's like flag to liked, creating
 * missing users via getOrCreateUserById, and leaves other rows unchanged.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBUserInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

final class UserLikeTask implements Callable<Object> {
   final UserInfoDao owner;
   final List userIds;
   final boolean liked;
   final Dao dao;

   UserLikeTask(UserInfoDao owner, List userIds, boolean liked, Dao dao) {
      this.owner = owner;
      this.userIds = userIds;
      this.liked = liked;
      this.dao = dao;
   }

   @Override
   public final Object call() throws SQLException {
      for (Object e : userIds) {
         Integer userId = (Integer) e;
         // Outside debug builds, a failed lookup yields an unsaved object that createOrUpdate then
         // writes.
         BBUserInfo user = owner.getOrCreateUserById(userId);
         user.setLike(liked);
         dao.createOrUpdate(user);
      }
      return null;
   }
}
