/*
 * Decrypts a batch of user locations from a loc response on a background thread and stores them.
 * It then posts a LocCallbackTask to the main loop with the request id and the affected user ids.
 * Saving finishes before the callback is posted.
 */
package com.zalsabex.location;

import Auth.Buddy.S2C.MobileUserLocationResponse;

import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.config2.Keys;
import com.veltenex.loop.MainLoop;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.util.CoordinateCipher;
import com.veltenex.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

final class LocTask implements Runnable
{
   final MobileLocationProcessor processor;
   final MobileUserLocationResponse response;

   LocTask(MobileLocationProcessor processor, MobileUserLocationResponse response)
   {
      this.processor = processor;
      this.response = response;
   }

   @Override
   public final void run()
   {
      RequestId requestId = new RequestId(response.RequestId);
      // One clock reading is shared by every entry, so all timestamps in the batch use the same
      // base.
      int currentTime = TimeUtil.nowSeconds();
      List<BBUserGeoInfo> geoInfoList = new ArrayList<BBUserGeoInfo>();
      List userIdList = new ArrayList();
      for (MobileUserLocationResponse.MobileUserLocationCryptoInfo mobileUserLocationCryptoInfo : response.CryptoUser)
      {
         // coordinates arrive encrypted
         double latitude = CoordinateCipher.decrypt(Keys.LOCATION_KEY, mobileUserLocationCryptoInfo.Latitude.longValue());
         double longitude = CoordinateCipher.decrypt(Keys.LOCATION_KEY, mobileUserLocationCryptoInfo.Longitude.longValue());
         BBUserGeoInfo userGeoInfo = new BBUserGeoInfo();
         // The decrypted doubles are narrowed to float for storage.
         userGeoInfo.set(mobileUserLocationCryptoInfo.UserId, (float)latitude, (float)longitude);
         // Timestamp = now − TimeInterval; with now 1,000,000 and interval 30 it is 999,970.
         userGeoInfo.setTimeStamp(currentTime - mobileUserLocationCryptoInfo.TimeInterval.intValue());
         geoInfoList.add(userGeoInfo);
         userIdList.add(mobileUserLocationCryptoInfo.UserId);
      }
      // All entries are written in one call after the loop. An empty CryptoUser list still posts a
      // callback, with an empty id list.
      UserDatabaseManager.getInstance().dailyCircleVersionManager.saveAll(geoInfoList);
      MainLoop.getInstance().post(new LocCallbackTask(this, requestId, userIdList));
   }
}
