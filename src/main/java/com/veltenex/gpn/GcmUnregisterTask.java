/*
 * Background counterpart of GcmRegisterTask. It unregisters the GCM client, then stores an empty
 * registration id with the current versionCode, so getStoredToken reports no token afterwards. If
 * unregister throws IOException, the stored id is kept.
 */
package com.veltenex.gpn;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltenex.config2.AppContext;
import com.veltenex.util.Logger;

import java.io.IOException;

final class GcmUnregisterTask implements Runnable {
   final GcmTokenManager owner;

   GcmUnregisterTask(GcmTokenManager owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      try {
         owner.gcmClient.unregister();
         Context applicationContext = AppContext.getApplication().getApplicationContext();
         SharedPreferences prefs = GcmTokenManager.getPreferences(applicationContext);
         int appVersion = GcmTokenManager.getAppVersion(applicationContext);
         SharedPreferences.Editor editor = prefs.edit();
         editor.putString("registration_id", "");
         editor.putInt("appVersion", appVersion);
         editor.commit();
      } catch (IOException e) {
         Logger.e(e);
      }
   }
}
