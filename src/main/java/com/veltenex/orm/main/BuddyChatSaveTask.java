package com.veltenex.orm.main;

import com.veltenex.bean.BBBuddyChat;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.concurrent.Callable;

/**
 * Transaction body for BuddyChatDao.save. Saves the chat first, then its whisper info for
 * type 1, so a whisper failure rolls both back.
 */
final class BuddyChatSaveTask implements Callable {
   final BuddyChatDao owner;
   final Dao dao;
   final BBBuddyChat chat;

   BuddyChatSaveTask(BuddyChatDao owner, Dao dao, BBBuddyChat chat) {
      this.owner = owner;
      this.dao = dao;
      this.chat = chat;
   }

   @Override
   public final Object call() throws SQLException {
      dao.createOrUpdate(chat);
      if (chat.getType() == 1) {
         UserDatabaseManager.getInstance().database.getWhisperInfoDao().createOrUpdate(chat.getWhisperInfo());
      }
      return null;
   }
}
