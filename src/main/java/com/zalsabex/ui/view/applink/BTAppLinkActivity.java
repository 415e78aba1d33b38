/*
 * Routes an incoming deep link to the matching screen and then closes itself, falling back to the
 * splash screen for anything it cannot read. onCreate first decides whether there is a link at
 * all, trims the query string, then tests path prefixes in a fixed order. The forum branch also
 * parses ids and checks the feature flag and the country before opening a post. openSplash and
 * openHomeWithError both finish this activity after starting the next screen.
 */
package com.zalsabex.ui.view.applink;

import bolts.AppLinks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zalsabex.bars.beetalkapi.BarAPI;
import com.zalsabex.club.ui.home.BTClubHomeActivity;
import com.zalsabex.ui.view.boarding.BTSplashActivity;
import com.zalsabex.ui.view.buddy.add.radar.BTBuddyRadarActivity;
import com.zalsabex.ui.view.buzz.BTBuzzActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.zalsabex.update.AppUpdateManager;
import com.veltenex.session.PhoneCountryUtil;
import com.veltenex.util.Logger;

public class BTAppLinkActivity extends Activity {
   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // A target URL from an App Links payload wins over the raw intent data, but uri only decides
      // whether routing happens, since the matching below reads getDataString() from the intent
      // itself.
      Uri launchUri = AppLinks.getTargetUrlFromInboundIntent(this, getIntent());
      Uri uri;
      if (launchUri == null) {
         uri = this.getIntent().getData();
      } else {
         uri = launchUri;
      }
      if (uri != null) {
         String data = getIntent().getDataString();
         if (data == null) {
            openSplash();
            return;
         }
         int idx = data.indexOf("?");
         if (idx >= 0) {
            data = data.substring(0, idx);
         }
         // These first three branches use contains, so the prefix may sit anywhere in the string;
         // they are tried in this order and the first match wins.
         if (data.contains("zalsabex://applink/club/home")) {
            startActivity(new Intent(this, BTClubHomeActivity.class));
            this.finish();
         } else if (data.contains("zalsabex://applink/radar")) {
            startActivity(new Intent(this, BTBuddyRadarActivity.class));
            this.finish();
         } else if (data.contains("zalsabex://applink/buzz/home")) {
            // With the bar feature off, the home menu opens on _nav 3 instead of the buzz screen.
            if (AppUpdateManager.getInstance().isBarEnabled()) {
               startActivity(new Intent(this, BTBuzzActivity.class));
            } else {
               Intent i = new Intent(this, BTHomeMenuActivity.class);
               i.putExtra("_nav", 3);
               startActivity(i);
            }
            this.finish();
         } else if (data.startsWith("zalsabex://applink/forum/")){
            try {
               data = data.replace("zalsabex://applink/forum/", "");
               String[] frames = data.split("/");
               int countryId = 0;
               int forumId = 0;
               long messageId = 0;
               if (frames.length > 0 && frames[0].length() > 0) {
                  countryId = Integer.valueOf(frames[0]);
               }
               if (frames.length > 2) {
                  forumId = Integer.valueOf(frames[2]);
               }
               if (frames.length > 3) {
                  messageId = Long.valueOf(frames[3]);
               }
               // Feature off gives error code 0, a nonzero country that differs from the phone's
               // gives 7, and countryId 0 skips the country check.
               if (!AppUpdateManager.getInstance().isBarEnabled()) {
                  openHomeWithError(0);
               } else if (countryId > 0 && countryId != PhoneCountryUtil.getCurrentCountryCode()) {
                  openHomeWithError(7);
               } else {
                  BarAPI.navigatePostViewFromFacebook(this, forumId, messageId);
               }
               this.finish();
            } catch (NumberFormatException e) {
               Logger.logException(e);
               openSplash();
            } catch (IndexOutOfBoundsException e1) {
               Logger.logException(e1);
               openSplash();
            }
         } else {
            openSplash();
         }
      } else {
         openSplash();
      }
   }

   private void openSplash() {
      startActivity(new Intent(this, BTSplashActivity.class));
      this.finish();
   }

   /**
    * Opens the home menu on _nav 0 with the given code under bar_error_key, then closes this
    * activity.
    */
   private void openHomeWithError(int code) {
      Intent i = new Intent(this, BTHomeMenuActivity.class);
      i.putExtra("_nav", 0);
      i.putExtra("bar_error_key", code);
      startActivity(i);
      this.finish();
   }
}
