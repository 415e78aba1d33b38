/*
 * Carries a flip response from MobileLocationProcessor to a background thread, where its user list
 * and request id are handed to the location tracker.
 */
package com.zalsabex.location;

import Auth.Buddy.S2C.MobileUserLocationResponse;

import com.zalsabex.features.location.LocationTracker;

final class FlipTask implements Runnable
{
   final MobileLocationProcessor processor;
   final MobileUserLocationResponse response;

   FlipTask(MobileLocationProcessor processor, MobileUserLocationResponse response)
   {
      this.processor = processor;
      this.response = response;
   }

   @Override
   public final void run()
   {
      LocationTracker.getInstance().onFlipResponse(response.User, response.RequestId);
   }
}
