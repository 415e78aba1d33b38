/*
 * Decodes a mobile location reply and routes it by its Action string to a background task; shake,
 * look, flip, loc and radar each have their own Runnable. A missing Action, or any other value, is
 * dropped without a response. Each task holds the decoded response, so all parsing happens here on
 * the receiving thread.
 */
package com.zalsabex.location;

import Auth.Buddy.S2C.MobileUserLocationResponse;

import com.veltenex.chat.AccountParser;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.packet.AbstractPacketHandler;

public final class MobileLocationProcessor extends AbstractPacketHandler
{
   @Override
   public final int getCommand()
   {
      return 129;
   }

   @Override
   public final int getErrorCommand()
   {
      return 0;
   }

   @Override
   protected final void handlePacket(final byte[] byteBuffer, int length)
   {
      MobileUserLocationResponse response = AccountParser.wire.parseFrom(byteBuffer, 0, length, MobileUserLocationResponse.class);

      if (response.Action == null)
      {
         return;
      }
      String action = response.Action;
      if (action.equals("shake"))
      {
         BackgroundExecutor.getInstance().execute(new ShakeTask(this, response));
      }
      else if (action.equals("look"))
      {
         BackgroundExecutor.getInstance().execute(new LookTask(this, response));
      }
      else if (action.equals("flip"))
      {
         BackgroundExecutor.getInstance().execute(new FlipTask(this, response));
      }
      else if (action.equals("loc"))
      {
         // A loc reply with no CryptoUser list is ignored, because LocTask iterates that list
         // directly.
         if (response.CryptoUser == null)
         {
            return;
         }
         BackgroundExecutor.getInstance().execute(new LocTask(this, response));
      }
      else if (action.equals("radar"))
      {
         BackgroundExecutor.getInstance().execute(new RadarTask(this, response));
      }
   }

   @Override
   protected final void onFailure(String reason)
   {
   }
}
