/*
 * Forwards events from the discussion chat-state channel to RecentChatManager.updateFromMessage,
 * but only when the payload is a ChatItem; any other object is ignored.
 */
package com.veltenex.session;

import com.veltenex.cache.ChatItem;
import com.veltenex.event.ActionHandler;

final class MessageEventHandler implements ActionHandler {

   final RecentChatManager manager;

   MessageEventHandler(RecentChatManager recentChatManager) {
      manager = recentChatManager;
   }

   @Override
   public final void fire(Object criteria) {
      if (criteria instanceof ChatItem) {
         manager.updateFromMessage((ChatItem) criteria);
      }
   }

}
