/*
 * Data access for BBUserInfo rows keyed by integer user id: lookups, get-or-create, like flags,
 * alias-linked updates, and pruning of users together with their extended info. Multi-row writes
 * run as Callable tasks through callBatchTasks, and two of those tasks call back into
 * getOrCreateUserById. Failures are logged and swallowed; reads fall back to null, zero or an
 * empty list.
 */
package com.veltenex.orm.main;

import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.veltenex.bean.BBUserExtendedInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.config2.AppSignatureChecker;
import com.veltenex.util.Logger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UserInfoDao extends BaseDao<BBUserInfo, Integer> {

   public UserInfoDao(BBDatabaseHelper db) {
      super(db, BBUserInfo.class);
   }

   /**
    * null both for an unknown id and for a failed query.
    */
   @Nullable
   public BBUserInfo getUserById(int userId) {
      BBUserInfo user = null;
      try {
         Dao userDao = getDao();
         user = (BBUserInfo) userDao.queryForId(userId);
      } catch (Exception e) {
         Logger.error("get user info:%s", e);
      }
      return user;
   }

   public void saveAllUsers(List<BBUserInfo> userList) {
      try {
         Dao userInfoDao = getDao();
         userInfoDao.callBatchTasks(new UserInfoSaveTask(this, userList, userInfoDao));
      } catch (Exception e) {
         Logger.error("insert user exception info:%s", e);
      }
   }

   /**
    * The version is saved under key 7 only after the batch returns without error, since a throw
    * skips straight to the log.
    */
   public void replaceLikes(List<Integer> likes, int version) {
      try {
         Dao userInfoDao = getDao();
         userInfoDao.callBatchTasks(new UserLikeResetTask(this, userInfoDao, likes));
         UserDatabaseManager.getInstance().saveVersion(7, version);
      } catch (Exception e) {
         Logger.error("insert user exception info:%s", e);
      }
   }

   public void updateLikeFlags(List<Integer> likes, boolean isLike) {
      try {
         Dao userInfoDao = getDao();
         userInfoDao.callBatchTasks(new UserLikeTask(this, likes, isLike, userInfoDao));
      } catch (Exception e) {
         Logger.error("update like exception info:%s", e);
      }
   }

   /**
    * Unlike updateLikeFlags, an unknown id is left alone rather than created.
    */
   public void setUserLike(final int userId, final boolean likeFlag) {
      try {
         Dao userInfoDao = getDao();
         BBUserInfo user = (BBUserInfo) userInfoDao.queryForId(userId);
         if (user != null) {
            user.setLike(likeFlag);
            userInfoDao.update(user);
         }
      } catch (Exception e) {
         Logger.error(e);
      }
   }

   /**
    * Never returns null: a missing row is created with just the id set. On a database error debug
    * builds throw, while other builds return a fresh unsaved object holding only the id, so
    * callers may hold a user that has no row.
    */
   public BBUserInfo getOrCreateUserById(int userId) {
      BBUserInfo user;
      try {
         Dao userDao = getDao();
         user = (BBUserInfo) userDao.queryForId(userId);
         if (user == null) {
            user = new BBUserInfo();
            user.setUserId(userId);
            userDao.create(user);
         }
      } catch (Exception e) {
         Logger.error(e);
         if (AppSignatureChecker.debugBuild) {
            throw new RuntimeException("[IMPORTANT] user info database error, look at stack trace above");
         }
         user = new BBUserInfo();
         user.setUserId(userId);
      }
      return user;
   }

   public void saveUser(BBUserInfo user) {
      try {
         Dao userDao = getDao();
         userDao.createOrUpdate(user);
      } catch (Exception e) {
         Logger.error("insert user info:%s", e);
      }
   }

   /**
    * Builds one raw IN query from the ids and returns those having a row with version at least 1;
    * ids [3, 5, 9] give "... userid in (3,5,9)". An empty input returns at once, since "in ()"
    * would not be valid SQL.
    */
   public List<Integer> filterExistingUserIds(List<Integer> userIds) {
      List<Integer> existingUsers = new ArrayList<>();
      if (userIds.isEmpty()) {
         return existingUsers;
      }
      try {
         StringBuilder statement = new StringBuilder();
         statement.append("SELECT userid from bb_user_info WHERE version >=1 and userid in ");
         statement.append("(");
         for (Iterator iter = userIds.iterator(); iter.hasNext(); ) {
            Integer userId = (Integer) iter.next();
            statement.append(userId);
            if (iter.hasNext()) {
               statement.append(",");
            }
         }
         statement.append(")");
         List<String[]> results = getDao().queryRaw(statement.toString()).getResults();
         if (results.size() != 0) {
            for (String[] joinData : results) {
               // Raw results come back as strings, so the first column is parsed back to int.
               int userId = Integer.parseInt(joinData[0]);
               existingUsers.add(userId);
            }
         }
      } catch (Exception e) {
         Logger.error(e);
      }
      return existingUsers;
   }

   public void updateUser(BBUserInfo userInfo) {
      try {
         Dao dao = getDao();
         dao.update(userInfo);
      } catch (Exception e) {
         Logger.error("get user info:%s", e);
      }
   }

   public void updateUserWithAlias(BBUserInfo userInfo) {
      try {
         Dao.CreateOrUpdateStatus status = UserDatabaseManager.getInstance().database.getUserAliasDao().createOrUpdate(userInfo.getAliasInfo());
         // The user row is updated only when the alias row was newly created; an updated alias
         // leaves the user row as it was.
         if (status.isCreated()) {
            Dao dao = getDao();
            dao.update(userInfo);
         }
      } catch (Exception e) {
         Logger.error("get user info:%s", e);
      }
   }

   /**
    * 0 on failure.
    */
   public long countUsers() {
      long count = 0;
      try {
         count = getDao().countOf();
      } catch (Exception e) {
         Logger.error(e);
      }
      return count;
   }

   /**
    * Deletes every user row and every extended info row whose userid is not in the list; the two
    * deletes run separately, so a failure in the second leaves the first applied.
    */
   public void deleteUsersExcept(List<Integer> exemptUsers) {
      try {
         DeleteBuilder<BBUserInfo, Integer> deleteBuilder = getDao().deleteBuilder();
         deleteBuilder.where().notIn("userid", exemptUsers);
         deleteBuilder.delete();

         DeleteBuilder<BBUserExtendedInfo, Integer> deleteBuilder2 = UserDatabaseManager.getInstance().database.getUserExtensiveInfoDao().deleteBuilder();
         deleteBuilder2.where().notIn("userid", exemptUsers);
         deleteBuilder2.delete();
      } catch (Exception e) {
         Logger.error(e);
      }
   }

   public void batchUpdateUsers(final List<BBUserInfo> userList) {
      if (userList == null || userList.isEmpty()) {
         return;
      }
      try {
         Dao userInfoDao = getDao();
         userInfoDao.callBatchTasks(new UserInfoBatchUpdateTask(this, userList, userInfoDao));
      } catch (Exception e) {
         Logger.error("get user info -> batchUpdateUserInfo:%s", e);
      }
   }

   /**
    * Maps each found user by id; ids with no row are simply absent, and a failure returns null,
    * not an empty array.
    */
   public SparseArray<BBUserInfo> getUsersByIds(List<Integer> userIds) {
      SparseArray result = null;
      try {
         List<BBUserInfo> userList =
               getDao()
                     .queryBuilder()
                     .where()
                     .in("userid", userIds)
                     .query();
         result = new SparseArray();
         for (BBUserInfo user : userList) {
            result.put(user.getUserId(), user);
         }
      } catch (Exception e) {
         Logger.error(e);
         result = null;
      }
      return result;
   }
}
