/*
 * Batch body for UserInfoDao.saveAllUsers: each element of the contacts list is cast to BBUserInfo
 * and created or updated in list order.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBUserInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

final class UserInfoSaveTask implements Callable<Object> {
   final UserInfoDao owner;
   final List contacts;
   final Dao dao;

   UserInfoSaveTask(UserInfoDao owner, List contacts, Dao dao) {
      this.owner = owner;
      this.contacts = contacts;
      this.dao = dao;
   }

   @Override
   public final Object call() throws SQLException {
      for (Object e : contacts) {
         // Any element that is not a BBUserInfo throws and stops the remaining writes.
         BBUserInfo info = (BBUserInfo) e;
         dao.createOrUpdate(info);
      }
      return null;
   }
}
