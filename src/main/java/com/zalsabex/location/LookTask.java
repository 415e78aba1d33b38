/*
 * Processes a look response on a background thread. It passes the response's users and cursor to
 * LookAroundManager, records the current time under last_lookaround, then posts LookFinishTask so
 * the event fires on the main loop after both steps.
 */
package com.zalsabex.location;

import Auth.Buddy.S2C.MobileUserLocationResponse;

import com.veltenex.loop.MainLoop;
import com.veltenex.model.RequestId;
import com.veltenex.session.LookAroundManager;
import com.veltenex.session.PrivacyLocation;
import com.veltenex.util.TimeUtil;

final class LookTask implements Runnable
{
   final MobileLocationProcessor processor;
   final MobileUserLocationResponse response;

   LookTask(MobileLocationProcessor processor, MobileUserLocationResponse response)
   {
      this.processor = processor;
      this.response = response;
   }

   @Override
   public final void run()
   {
      LookAroundManager.getInstance().handleLocationResponse(new RequestId(response.RequestId), response.User, response.Cursor);
      // This timestamp is in milliseconds, unlike the seconds used by LocTask.
      PrivacyLocation.getInstance()._setLong("last_lookaround", TimeUtil.nowMillis());
      MainLoop.getInstance().post(new LookFinishTask(this));
   }
}
