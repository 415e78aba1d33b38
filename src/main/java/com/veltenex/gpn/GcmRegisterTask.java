/*
 * Background registration step for GcmTokenManager. It gets a registration id from the GCM client;
 * when the id is non-null and differs from the stored token, it stores the id with the current
 * versionCode. It then asks the owner to submit the id. An IOException from register skips both
 * storing and submitting.
 */
package com.veltenex.gpn;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltenex.config2.AppContext;
import com.veltenex.util.Logger;

import java.io.IOException;

final class GcmRegisterTask implements Runnable {
   final GcmTokenManager owner;

   GcmRegisterTask(GcmTokenManager owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      try {
         String registrationId = owner.gcmClient.register(new String[]{"YOUR_GCM_SENDER_ID"});
         String storedToken = owner.getStoredToken(AppContext.getApplication().getApplicationContext());
         if (registrationId != null && !registrationId.equals(storedToken)) {
            // new token issued
            owner.lastSubmitTime = 0;
            Context applicationContext = AppContext.getApplication().getApplicationContext();
            SharedPreferences prefs = GcmTokenManager.getPreferences(applicationContext);
            int appVersion = GcmTokenManager.getAppVersion(applicationContext);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("registration_id", registrationId);
            editor.putInt("appVersion", appVersion);
            editor.commit();
            Logger.d("new GCM token %s", registrationId);
         }
         owner.submitToken(registrationId);
      } catch (IOException e) {
         Logger.e(e);
      }
   }
}
