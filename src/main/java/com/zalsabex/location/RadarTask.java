/*
 * Handles a radar reply on a background thread. It first announces on the network bus that the
 * server answered, then passes the users and request id to RadarManager.
 */
package com.zalsabex.location;

import Auth.Buddy.S2C.MobileUserLocationResponse;

import com.zalsabex.features.RadarManager;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;

final class RadarTask implements Runnable
{
   final MobileLocationProcessor processor;
   final MobileUserLocationResponse response;

   RadarTask(MobileLocationProcessor processor, MobileUserLocationResponse response)
   {
      this.processor = processor;
      this.response = response;
   }

   @Override
   public final void run()
   {
      EventBus2.fireOnBus("on_radar_server_response", (Event2)null, EventBusType.NETWORK_BUS);
      if (RadarManager.getInstance().onRadarResponse(response.User, response.RequestId))
      {
         // on_radar_mobile fires only when RadarManager reports true; the network-bus notice above
         // fires regardless.
         EventBus2.getInstance().fire("on_radar_mobile", new Event2());
      }
   }
}
