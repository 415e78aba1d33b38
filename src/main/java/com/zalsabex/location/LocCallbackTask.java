/*
 * Runs on the main loop after LocTask has saved locations. It fires the location event with the
 * request id paired with the list of user ids whose locations were stored.
 */
package com.zalsabex.location;

import android.util.Pair;

import com.veltenex.model.RequestId;
import com.veltenex.session.chat.ChatSessionManager;

import java.util.List;

final class LocCallbackTask implements Runnable
{
   final LocTask parent;
   final RequestId key;
   final List entries;

   LocCallbackTask(LocTask parent, RequestId key, List entries)
   {
      this.parent = parent;
      this.key = key;
      this.entries = entries;
   }

   @Override
   public final void run()
   {
      ChatSessionManager.getInstance().events.location().fire(new Pair(key, entries));
   }
}
