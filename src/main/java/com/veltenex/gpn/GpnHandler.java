/*
 * Receives messages from the push service client built in GpnManager. For message 1, a
 * REGISTRATION_ID of "-1" schedules an adapter runnable on this handler after 3 seconds. Any other
 * token is submitted to the server and saved as "gpns_token" in AppPrefs. Message 2 sends a ping,
 * and other codes are ignored.
 */
package com.veltenex.gpn;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.session.AppPrefs;

final class GpnHandler extends Handler {
   final GpnManager manager;

   GpnHandler(GpnManager manager) {
      this.manager = manager;
   }

   @Override
   public final void handleMessage(Message msg) {
      switch (msg.what) {
         case 1: {
            Bundle dataBundle = (Bundle) msg.obj;
            String token = dataBundle.getString("REGISTRATION_ID");
            if (token.equals("-1")) {
               // no valid token yet, retry later
               postDelayed(new adapter(this), 3000L);
            } else {
               ProtocolRequests.getInstance().submitGarenaDeviceToken(token);
               AppPrefs.getInstance()._setString("gpns_token", token);
            }
            break;
         }

         case 2:
            sendPing();
            break;
         default:
            break;
      }
   }

   /**
    * Sends an empty message with what 0 through the manager's service client, and discards any
    * RemoteException.
    */
   final void sendPing() {
      Message msg = Message.obtain(null, 0);
      try {
         manager.gpnsClient.send(msg);
      } catch (RemoteException e) {
      }
   }
}
