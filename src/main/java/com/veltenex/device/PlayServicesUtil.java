package com.veltenex.device;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.veltenex.config2.AppContext;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

public final class PlayServicesUtil {
   /**
    * Check whether the Google maps application is enabled or not.
    */
   public static boolean isGoogleMapsEnabled() {
      boolean isGoogleAppsEnabled = false;
      try {
         // getPackageInfo throws NameNotFoundException when Maps is absent, so the flag stays
         // false. An installed but disabled app also gives false.
         AppContext.getApplication().getPackageManager().getPackageInfo("com.google.android.apps.maps", 0);
         isGoogleAppsEnabled = AppContext.getApplication()
            .getPackageManager().getApplicationInfo("com.google.android.apps.maps", 0).enabled;
      } catch (PackageManager.NameNotFoundException e) {
         // Maps application is not installed.
      }
      return isGoogleAppsEnabled;
   }

   /**
    * Check whether the device supports Google Play Services or not.
    */
   public static boolean isPlayServicesAvailable() {
      int result = GooglePlayServicesUtil.isGooglePlayServicesAvailable(AppContext.getApplication());
      // An installed but outdated Play Services still counts as supported here. GcmTokenManager is
      // stricter and accepts only SUCCESS.
      return result == ConnectionResult.SUCCESS || result == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
   }

   /**
    * Check whether the device has any google account or not.
    */
   public static boolean hasGoogleAccount() {
      int result = GooglePlayServicesUtil.isGooglePlayServicesAvailable(AppContext.getApplication());
      // Accounts are only queried when the same availability rule as isPlayServicesAvailable
      // passes.
      if (result == ConnectionResult.SUCCESS || ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED == result) {
         AccountManager accountManager = (AccountManager) AppContext.getApplication().getSystemService(Context.ACCOUNT_SERVICE);
         if (accountManager == null) {
            return false;
         }

         // "com.google" is the Google account type. A null or empty array gives false.
         Account[] account = accountManager.getAccountsByType("com.google");
         return account != null && account.length > 0;
      }

      return false;
   }

   /**
    * Check whether the current Android OS version is ver on 10 or not.
    */
   public static boolean isSdkAtLeast10() {
      // Method names follow API levels: GINGERBREAD_MR1 is 10, HONEYCOMB 11, HONEYCOMB_MR1 12,
      // ICE_CREAM_SANDWICH 14, JELLY_BEAN 16, JELLY_BEAN_MR2 18, KITKAT 19, LOLLIPOP 21.
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1;
   }

   /**
    * Check whether the current Android OS version is ver on 11 or not.
    */
   public static boolean isSdkAtLeast11() {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
   }

   /**
    * Check whether the current Android OS version is ver on 12 or not.
    */
   public static boolean isSdkAtLeast12() {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
   }

   /**
    * Check whether the current Android OS version is ver on 16 or not.
    */
   public static boolean isSdkAtLeast16() {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
   }

   /**
    * check for 14
    */
   public static boolean isSdkAtLeast14() {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
   }

   /**
    * check for 18
    */
   public static boolean isSdkAtLeast18() {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
   }

   /**
    * check for 19
    */
   public static boolean isSdkAtLeast19() {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
   }

   /**
    * check for 21
    */
   public static boolean isSdkAtLeast21() {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
   }
}
