/*
 * Handles "chat_server_ack" bus events, under which RecentChatManager registers it. The event data
 * must be a BBBuddyChat. That user's entry "u.<userId>" is dropped if it stores no message id, or
 * rebuilt with the full preview through updateUserRecent when the stored 8-byte id equals the
 * message's id. A null event is ignored.
 */
package com.veltenex.session;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.orm.main.UserDatabaseManager;

import java.nio.ByteBuffer;

final class UserChatEventListener extends MainThreadListener {

   final RecentChatManager manager;

   UserChatEventListener(RecentChatManager recentChatManager) {
      manager = recentChatManager;
   }

   @Override
   public final void onEvent(Event2 events) {
      if (events != null) {
         BBBuddyChat message = (BBBuddyChat) events.data;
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

}
