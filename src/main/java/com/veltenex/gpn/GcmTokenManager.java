/*
 * Keeps the device's GCM registration in shared preferences named after the package and reports it
 * to the app server. requestToken runs GcmRegisterTask on BackgroundExecutor when Play Services
 * returns SUCCESS. That task stores a new id and calls submitToken, which sends at most once per
 * 20 minutes, tracked in lastSubmitTime. On logout the throttle is reset, and a valid stored token
 * is unregistered in the background and removed from the server. The stored token is tied to
 * versionCode, so after an app update getStoredToken reports no token.
 */
package com.veltenex.gpn;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.veltenex.config2.AppContext;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.session.LogoutListener;
import com.veltenex.session.LogoutManager;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

public final class GcmTokenManager implements LogoutListener {

   private static GcmTokenManager instance = new GcmTokenManager();

   public static GcmTokenManager getInstance() {
      return instance;
   }

   /**
    * Shared with GcmRegisterTask and GcmUnregisterTask, which call register and unregister on it
    * from background threads.
    */
   GoogleCloudMessaging gcmClient;

   /**
    * Wall-clock milliseconds of the last successful submit. Zero lets the next submitToken send at
    * once.
    */
   long lastSubmitTime = 0;

   /**
    * 20 minutes, that is 1,200,000 ms.
    */
   private static long submitIntervalMs = 20 * 60 * 1000;

   private GcmTokenManager() {
      LogoutManager.getInstance().addListener(this);
      gcmClient = GoogleCloudMessaging.getInstance(AppContext.getApplication().getApplicationContext());
   }

   /**
    * Starts the registration process in the background if Google Play Services
    * is available.
    */
   public final void requestToken() {
      Logger.d("Request for GCM token.");
      Context applicationContext = AppContext.getApplication().getApplicationContext();

      try {
         if (isPlayServicesAvailable(applicationContext)) {
            BackgroundExecutor.getInstance().execute(new GcmRegisterTask(this));
         }
      } catch (UnsupportedOperationException e) {
         Logger.e("device does not support GCM");
      }
   }

   /**
    * Stricter than PlayServicesUtil.isPlayServicesAvailable, because
    * SERVICE_VERSION_UPDATE_REQUIRED counts as unavailable here.
    */
   private static boolean isPlayServicesAvailable(Context context) {
      return GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
   }

   /**
    * Returns an empty string when no id is stored or when the id was saved under a different
    * versionCode. For example, an id saved at version 40 is ignored after an upgrade to 41.
    */
   final String getStoredToken(Context context) {
      SharedPreferences pref = getPreferences(context);
      String registrationId = pref.getString("registration_id", "");
      if (registrationId.isEmpty()) {
         return "";
      }

      int registeredVersion = pref.getInt("appVersion", Integer.MIN_VALUE);
      int currentVersion = getAppVersion(context);
      if (registeredVersion != currentVersion) {
         return "";
      }

      return registrationId;
   }

   /**
    * Reads the installed versionCode. A missing own package becomes a RuntimeException, while a
    * NullPointerException is logged and the fixed value 417 is returned.
    */
   static int getAppVersion(Context context) {
      try {
         PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
         return packageInfo.versionCode;
      } catch (PackageManager.NameNotFoundException e) {
         throw new RuntimeException("Could not get package name: " + e);
      } catch (NullPointerException e) {
         Logger.e(e);
         return 417;
      }
   }

   static SharedPreferences getPreferences(Context context) {
      return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
   }

   /**
    * Attempts to submit token to our server if it's time to submit yet.
    *
    * @param token The token to send to your app server
    */
   public final boolean submitToken(String token) {
      long timeNowMs = TimeUtil.currentTimeMillis();

      // Within the interval it returns true without sending. With the last submit at t, calls at
      // t+10 min and at exactly t+20 min send nothing, and a call at t+21 min sends.
      // lastSubmitTime only advances when the server call returns true, so a failed submit is
      // tried again on the next call.
      if (timeNowMs - lastSubmitTime <= submitIntervalMs) {
         Logger.d("no need submit token now");
         return true;
      }

      Logger.d("submit GCM Token:%s", token);
      if (ProtocolRequests.getInstance().submitGoogleDeviceToken(token)) {
         // update the submit time
         lastSubmitTime = timeNowMs;
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void logout() {
      // Reset first, so the first submit after logging back in is not held back.
      lastSubmitTime = 0;
      Logger.d("Attempt to clear the GCM Token.");
      Context applicationContext = AppContext.getApplication().getApplicationContext();
      try {
         if (isPlayServicesAvailable(applicationContext)) {
            String token = getStoredToken(applicationContext);
            if (!token.isEmpty()) {
               // The unregister task clears the stored id in the background, while the server
               // removal below is called on this thread with the token read before the clear.
               BackgroundExecutor.getInstance().execute(new GcmUnregisterTask(this));
               Logger.d("unregister the  GPN Token from the server:%s", token);
               ProtocolRequests.getInstance().removeGoogleDeviceToken(token);
            }
         }
      } catch (UnsupportedOperationException e) {
         Logger.e(e);
         Logger.e("device does not support GCM");
      }
   }
}
