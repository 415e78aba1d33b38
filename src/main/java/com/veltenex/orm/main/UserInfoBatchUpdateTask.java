/*
 * Batch body for UserInfoDao.batchUpdateUsers: each list element is cast to BBUserInfo and created
 * or updated in list order.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBUserInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

final class UserInfoBatchUpdateTask implements Callable {
   final UserInfoDao owner;
   final List users;
   final Dao dao;

   UserInfoBatchUpdateTask(UserInfoDao owner, List users, Dao dao) {
      this.owner = owner;
      this.users = users;
      this.dao = dao;
   }

   @Override
   public final Object call() throws SQLException {
      for (Object e : users) {
         BBUserInfo info = (BBUserInfo) e;
         // createOrUpdate inserts users whose id has no row yet, so this also adds new users.
         dao.createOrUpdate(info);
      }
      return null;
   }
}
