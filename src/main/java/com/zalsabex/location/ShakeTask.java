/*
 * Handles a shake reply on a background thread the same way as the second half of RadarTask.
 * RadarManager processes the users and request id, and on_radar_mobile fires only if it returns
 * true. No network-bus notice is sent.
 */
package com.zalsabex.location;

import Auth.Buddy.S2C.MobileUserLocationResponse;

import com.zalsabex.features.RadarManager;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;

final class ShakeTask implements Runnable
{
   final MobileLocationProcessor processor;
   final MobileUserLocationResponse response;

   ShakeTask(MobileLocationProcessor processor, MobileUserLocationResponse response)
   {
      this.processor = processor;
      this.response = response;
   }

   @Override
   public final void run()
   {
      if (RadarManager.getInstance().onRadarResponse(response.User, response.RequestId))
      {
         EventBus2.getInstance().fire("on_radar_mobile", new Event2());
      }
   }
}
