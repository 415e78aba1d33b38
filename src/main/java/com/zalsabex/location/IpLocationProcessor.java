/*
 * Turns the server's reply to an IP-based location lookup into an Android Location and broadcasts
 * it under IP_TO_LOCATION. Every path through handlePacket fires that event exactly once. A
 * missing reply, a missing location, or the all-unknown sentinel fires it with null, so listeners
 * must handle both a Location and null.
 */
package com.zalsabex.location;

import Auth.Buddy.S2C.QueryUserLocationResponse;
import Auth.Buddy.S2C.QueryUserLocationResponse$UserLocationResponse;

import android.location.Location;
import android.text.TextUtils;

import com.veltenex.chat.AccountParser;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.packet.AbstractPacketHandler;
import com.veltenex.util.Logger;

public final class IpLocationProcessor extends AbstractPacketHandler
{
   @Override
   public final int getCommand()
   {
      return 144;
   }

   @Override
   public final int getErrorCommand()
   {
      return 0;
   }

   @Override
   protected final void handlePacket(final byte[] buffer, int length)
   {
      QueryUserLocationResponse response = AccountParser.wire.parseFrom(buffer, 0, length, QueryUserLocationResponse.class);
      if (response == null || response.loc == null)
      {
         Logger.error("BBQueryUserLocationWithIpResponseProcessor failed");
         EventBus2.getInstance().fire("IP_TO_LOCATION", new Event2(null));
         return;
      }
      QueryUserLocationResponse$UserLocationResponse userLocationResponse = response.loc;
      double latitude = userLocationResponse.latitude;
      double longitude = userLocationResponse.longitude;
      String city = userLocationResponse.city;
      Logger.info("BBQueryUserLocationWithIpResponseProcessor %1$,.2f %2$,.2f %3$s", latitude, longitude, city);

      // Only latitude −1, longitude −1 and no city together count as unknown. A reply of (−1, −1)
      // that has a city name still becomes a Location at those coordinates.
      if (latitude == -1.0 && longitude == -1.0 && TextUtils.isEmpty(city))
      {
         Logger.error("BBQueryUserLocationWithIpResponseProcessor invalid longitude and latitude");
         EventBus2.getInstance().fire("IP_TO_LOCATION", new Event2(null));
      }
      else
      {
         // The city is logged but not carried in the Location; only the coordinates and the
         // provider name iplocation are set.
         Location loc = new Location("iplocation");
         loc.setLongitude(longitude);
         loc.setLatitude(latitude);
         EventBus2.getInstance().fire("IP_TO_LOCATION", new Event2(loc));
      }
   }

   @Override
   protected final void onFailure(String reason)
   {
   }
}
