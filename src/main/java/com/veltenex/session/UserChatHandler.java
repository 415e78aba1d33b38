/*
 * Receives buddy-chat events from the ChatSessionManager channel, where RecentChatManager
 * registers it. The payload is cast to BBBuddyChat without a check. The "u.<userId>" entry is then
 * dropped if it stores no message id, or rebuilt with the full preview when the stored id matches
 * the message's id.
 */
package com.veltenex.session;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.event.ActionHandler;
import com.veltenex.orm.main.UserDatabaseManager;

import java.nio.ByteBuffer;

final class UserChatHandler implements ActionHandler {

   final RecentChatManager manager;

   UserChatHandler(RecentChatManager  recentChatManager) {
      manager = recentChatManager;
   }

   @Override
   public final void fire(Object criteria) {
      BBBuddyChat message = (BBBuddyChat) criteria;
      String key = "u." + message.getUserId();
      BBRecentInfo r = UserDatabaseManager.getInstance().friendManager.get(key);
      if (r.getContent() == null) {
         UserDatabaseManager.getInstance().friendManager.removeByKey(key);
      } else {
         ByteBuffer wrap = ByteBuffer.wrap(r.getContent());
         if (wrap != null) {
            if (wrap.getLong() == message.getMsgid()) {
               manager.updateUserRecent(Integer.valueOf(message.getUserId()), message, false);
            }
         }
      }
   }
}
