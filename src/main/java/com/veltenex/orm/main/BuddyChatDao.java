/*
 * Data access for BBBuddyChat rows keyed by a long message id, using the DAO from BaseDao's
 * getDao(). Reads filter and page chats by user, creation time, state and metatag. Writes go
 * through ORMLite builders or through Callable tasks run in a transaction, where BuddyChatSaveTask
 * stores a type 1 chat together with its whisper info. Each method catches and logs its own
 * exceptions, so callers get null, false, zero or an empty list instead. Bulk updates and deletes
 * clear the object cache afterwards.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBWhisperInfo;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public final class BuddyChatDao extends BaseDao<BBBuddyChat, Long> {

   public BuddyChatDao(BBDatabaseHelper db) {
      super(db, BBBuddyChat.class);
   }

   /**
    * Drops this chat from the DAO's object cache so the next read reloads it from the table;
    * failures are only logged.
    */
   public void evictFromCache(BBBuddyChat chat) {
      try {
         Dao<BBBuddyChat, Long> dao = getDao();
         dao.getObjectCache().remove(BBBuddyChat.class, chat);
      } catch (Exception e) {
         Logger.error("save BBNonBuddyChatMsgInfo:%s", e.toString());
      }
   }

   /**
    * The query keeps only type 1 and the whisper value 7 is checked in memory, so every type 1 row
    * is loaded; an empty list, never null, comes back on failure.
    */
   public List<BBBuddyChat> getWhisperChats() {
      List<BBBuddyChat> chats = new ArrayList<>();
      try {
         List<BBBuddyChat> result = getDao().queryBuilder().where().eq("type", 1).query();
         for (BBBuddyChat chat : result) {
            if (chat.getWhisper() == 7) {
               chats.add(chat);
            }
         }
      } catch (Exception e) {
         Logger.error("Error Whisper visited chats:%s", e.toString());
      }
      return chats;
   }

   /**
    * Matches state 0 and fromId 0; the one-element list makes in() equivalent to state = 0.
    * Returns null on failure.
    */
   public List<BBBuddyChat> getPendingChats() {
      List<BBBuddyChat> chats = null;
      try {
         List<Integer> status = new ArrayList<>(1);
         status.add(0);

         chats = getDao().queryBuilder().where().in("state", status).and().eq("fromId", 0).query();
      } catch (Exception e) {
         Logger.error("Error Retrieving chats:%s", e.toString());
      }
      return chats;
   }

   /**
    * Moves this user's state 1 chats created before TS to state 2 and returns the number of rows
    * changed, or 0 on failure.
    */
   public int markAckedBefore(int userId, long TS) {
      int count = 0;
      try {
         UpdateBuilder<BBBuddyChat, Long> builder = getDao().updateBuilder();
         builder.where().lt("createtime", TS).and().eq("state", 1).and().eq("userid", userId);
         builder.updateColumnValue("state", 2);
         // The update builder writes straight to the table, so cached objects would still show
         // state 1; the cache is cleared only when a row changed.
         if ((count = builder.update()) > 0) {
            getDao().clearObjectCache();
         }
      } catch (Exception e) {
         Logger.error("Error Retrieving chats:%s", e.toString());
         count = 0;
      }
      return count;
   }

   public BBBuddyChat getChat(long chatId) {
      BBBuddyChat chat = null;
      try {
         Dao<BBBuddyChat, Long> dao = getDao();
         chat = dao.queryForId(chatId);
      } catch (Exception e) {
         Logger.error(e);
      }
      return chat;
   }

   public List<BBBuddyChat> getChatList(int userId) {
      List<BBBuddyChat> chatlist = null;
      try {
         Dao<BBBuddyChat, Long> dao = getDao();
         chatlist = dao.queryBuilder().orderBy("createtime", true).where().eq("userid", userId).query();
      } catch (Exception e) {
         Logger.error(e);
      }
      return chatlist;
   }

   /**
    * Sorted newest first with queryForFirst, so this is the user's latest chat by createtime, or
    * null if none exists or the query fails.
    */
   public BBBuddyChat getLatestChatByUserId(int userId) {
      BBBuddyChat chat = null;

      try {
         Dao<BBBuddyChat, Long> dao = getDao();
         chat = dao.queryBuilder().orderBy("createtime", false).where().eq("userid", userId).queryForFirst();
      } catch (Exception e) {
         Logger.error(e);
      }
      return chat;
   }

   public List<BBBuddyChat> getImageChatsByUser(int userId) {
      List<BBBuddyChat> chats = null;
      try {
         // or() joins the two metatag clauses already added and and() then attaches the user
         // filter, giving (img or img.r) and userid, newest first; only SQLException is caught
         // here.
         Where<BBBuddyChat, Long> where = getDao().queryBuilder().orderBy("createtime", false).where();
         where.or(where.eq("metatag", "img"), where.eq("metatag", "img.r"));
         where.and().eq("userid", userId);
         chats = where.query();
      } catch (SQLException e) {
         Logger.error(e);
      }
      return chats;
   }

   /**
    * Pages one user's chats newest first, up to fetchSize rows. TS 0 asks for the first page;
    * otherwise only chats created strictly before TS are returned, so with createtimes 500, 400,
    * 300 and fetchSize 2, TS 0 gives 500, 400 and TS 400 then gives 300.
    */
   public List<BBBuddyChat> getChats(int userId, long TS, Long fetchSize) {
      List<BBBuddyChat> chatlist = null;
      try {
         Dao<BBBuddyChat, Long> dao = getDao();
         if (TS == 0) {
            chatlist =
                  dao.queryBuilder().limit(fetchSize).orderBy("createtime", false).where().eq("userid", userId)
                        .query();
         } else {
            chatlist =
                  dao.queryBuilder().limit(fetchSize).orderBy("createtime", false).where().eq("userid", userId).and()
                        .lt("createtime", TS)
                        .query();
         }
      } catch (Exception e) {
         Logger.error(e);
      }
      return chatlist;
   }

   /**
    * Same paging as getChats, across all users, for game messages only.
    */
   public List<BBBuddyChat> queryChats(long TS, Long fetchSize) {
      List<BBBuddyChat> chatlist = null;
      try {
         Dao<BBBuddyChat, Long> dao = getDao();
         if (TS == 0) {
            chatlist =
                  dao.queryBuilder().limit(fetchSize).orderBy("createtime", false).where()
                        .eq("metatag", "ex.gamemsg.r")
                        .query();
         } else {
            chatlist =
                  dao.queryBuilder().limit(fetchSize).orderBy("createtime", false).where()
                        .eq("metatag", "ex.gamemsg.r")
                        .and()
                        .lt("createtime", TS)
                        .query();
         }
      } catch (Exception e) {
         Logger.error(e);
      }
      return chatlist;
   }

   /**
    * Stores the chat, plus whisper info for type 1, in one transaction, then rereads it by message
    * id so the caller gets the stored row. On failure the same writes are retried without a
    * transaction and reread; null comes back only if that also fails.
    */
   public BBBuddyChat save(BBBuddyChat chat) {
      BBBuddyChat result;
      try {
         Dao<BBBuddyChat, Long> dao = getDao();
         TransactionManager.callInTransaction(dao.getConnectionSource(), new BuddyChatSaveTask(this, dao, chat));
         result = dao.queryForId(chat.getMsgid());
      } catch (Exception e) {
         Logger.error("save BBBuddyChat:%s", e.toString());
         try {
            // Without a transaction, a failed whisper write here leaves the chat row saved.
            getDao().createOrUpdate(chat);
            if (chat.getType() == 1) {
               UserDatabaseManager.getInstance().database.getWhisperInfoDao().createOrUpdate(chat.getWhisperInfo());
            }

            result = getDao().queryForId(chat.getMsgid());
         } catch (Exception e2) {
            Logger.error(e2);
            result = null;
         }
      }
      return result;
   }

   /**
    * false both for an unknown id and for a failed lookup.
    */
   public boolean exists(long msgId) {
      boolean exists = false;
      try {
         exists = getDao().idExists(msgId);
      } catch (Exception e) {
         Logger.error("save BBNonBuddyChatMsgInfo:%s", e.toString());
         Logger.error(e);
      }
      return exists;
   }

   /**
    * Runs the chat save together with its whisper info in one transaction
    */
   public void saveChatWithWhisper(final long msgId, final BBBuddyChat chat) {
      try {
         final Dao<BBBuddyChat, Long> dao = getDao();
         final Dao<BBWhisperInfo, String> whisperDao = UserDatabaseManager.getInstance().database.getWhisperInfoDao();
         // The transaction runs on the chat DAO's connection source and the task gets both DAOs
         // and msgId; any failure is only logged, so callers get nothing to check.
         TransactionManager.callInTransaction(dao.getConnectionSource(),
               new ChatDeleteTask(this, chat, whisperDao, msgId, dao));
      } catch (Exception e) {
         Logger.error(e);
      }

   }

   public void update(BBBuddyChat chat) {
      try {
         getDao().update(chat);
      } catch (Exception e) {
         Logger.error(e);
      }
   }

   public void deleteChatsByUserId(final int userId) {
      try {
         DeleteBuilder deleteBuilder = getDao().deleteBuilder();
         deleteBuilder.where().eq("userid", userId);
         deleteBuilder.delete();
         // Builder deletes bypass the object cache, so it is cleared to stop deleted chats being
         // served from it.
         getDao().clearObjectCache();
      } catch (Exception e) {
         Logger.error(e);
      }
   }

   public void deleteGameMessages() {
      try {
         DeleteBuilder deleteBuilder = getDao().deleteBuilder();
         deleteBuilder.where().eq("metatag", "ex.gamemsg.r");
         deleteBuilder.delete();
         getDao().clearObjectCache();
      } catch (Exception e) {
         Logger.error(e);
      }
   }

   public void deleteAllChats() {
      try {
         Dao<BBBuddyChat, Long> dao = getDao();
         DeleteBuilder deleteBuilder = dao.deleteBuilder();
         // No where clause is set, so every row in the table is deleted.
         deleteBuilder.delete();
         dao.clearObjectCache();
      } catch (Exception e) {
         Logger.error(e);
      }
   }

   public int getMessageCountInTime(int seconds) {
      int count = 0;
      try {
         long now = TimeUtil.now();
         // Counts rows with timestamp after now minus 3600 and a nonzero fromId by loading them
         // all and taking the list size; 0 on failure.
         count = getDao().queryBuilder().where().gt("timestamp", now - 3600).and().ne("fromId", 0).query().size();
      } catch (Exception e) {
         Logger.error(e);
      }
      return count;
   }

}
