/*
 * Fires the look-around event on the main loop with the original response, once LookTask has
 * finished its background work.
 */
package com.zalsabex.location;

import com.veltenex.session.chat.ChatSessionManager;

final class LookFinishTask implements Runnable
{
   final LookTask lookTask;

   LookFinishTask(LookTask lookTask)
   {
      this.lookTask = lookTask;
   }

   @Override
   public final void run()
   {
      ChatSessionManager.getInstance().events.lookAround().fire(lookTask.response);
   }
}
