/*
 * Decides where the app goes at launch while a loading animation plays. With a passcode already
 * authenticated it goes straight to launchMainScreen; otherwise it requests the stored user info,
 * and onMyInfoLoaded either starts a login in the background or calls startNextActivity, which
 * resumes registration at a saved step or opens boarding. launchMainScreen replays an intent aimed
 * at this app, or runs version-based upgrade steps and then opens the ad screen when both ad
 * images are cached, or home. Update and authed_event listeners are registered in
 * _onInstallBBNotification and removed in _onFreeBBNotification.
 */
package com.zalsabex.ui.view.boarding;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.appsflyer.AppsFlyerLib;
import com.zalsabex.R;
import com.zalsabex.bars.orm.LocalStorage;
import com.zalsabex.core.session.SessionManager;
import com.zalsabex.facebook.FacebookSession;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.config2.AppSignatureChecker;
import com.veltenex.chat.ScreenDensity;
import com.veltenex.image.ImageDownloadCallback;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.loop.MainLoop;
import com.veltenex.event.ActionHandler;
import com.veltenex.event.EventBus2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.AppPrefs;
import com.veltenex.session.FileCacheManager;
import com.veltenex.session.ImagePathResolver;
import com.veltenex.session.MyInfoStore;
import com.veltenex.session.UiPrefs;
import com.veltenex.session.UnreadCountManager;
import com.veltenex.p.buddy.BuddyAccountHelper;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.imagecache.ImageLoader;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.base.BasePopupHolder;
import com.veltenex.util.Logger;
import com.veltenex.util.ReportScheduler;
import com.veltenex.util.ViewUtils;
import android.view.View;

public class BTSplashActivity extends BBBaseActivity {
   boolean navigated = false;
   ImageView loadingImage;
   private Animation loadingAnimation;
   /**
    * Listeners are created once per activity so the very instances registered can be unregistered
    * later.
    */
   private ActionHandler bbNotificationListener = new SplashEventListener(this);
   MainThreadListener authedEventListener = new AuthedEventHandler(this);
   private final SplashUserInfoTask splashLoadCallback = new SplashUserInfoTask(this);

   static void onMyInfoLoaded(BTSplashActivity activity, BBMyInfo info) {
      // Does nothing once the activity is finishing; valid info with login not blocked starts a
      // login off the main thread, while null, invalid or blocked info goes straight to
      // startNextActivity.
      if (!activity.isFinishing()) {
         if (info != null && info.isValid() && !AppSignatureChecker.isLoginBlocked()) {
            BackgroundExecutor.getInstance().execute(new SplashLoginTask(activity, info));
         } else {
            activity.startNextActivity();
         }
      }
   }

   static boolean setNavigated(BTSplashActivity activity, boolean navigated) {
      activity.navigated = true;
      return true;
   }

   static void showLogoutPopup(BTSplashActivity activity) {
      ViewGroup popupView = (ViewGroup)activity.getLayoutInflater().inflate(R.layout.bt_on_logout_popup, (ViewGroup)null, true);
      BasePopupHolder popup = new BasePopupHolder(popupView);
      ViewUtils.setOnClickListener(popupView, R.id.confirm_btn, new SplashCancelClick(activity, popup));
      // The popup is shown over splash_view, and the confirm handler receives it.
      popup.show(activity.findViewById(R.id.splash_view));
   }

   /**
    * Shows the loading animation again while a login answer is dealt with.
    */
   final void showLoading(boolean show) {
      if (this.loadingImage != null) {
         // Hiding uses GONE and clears the animation; before onCreate sets the image this does
         // nothing.
         this.loadingImage.setVisibility(show ? View.VISIBLE : View.GONE);
         if (show) {
            this.loadingImage.startAnimation(this.loadingAnimation);
         } else {
            this.loadingImage.clearAnimation();
         }
      }
   }

   /**
    * The stored login is no longer accepted: the user is told, and goes on to sign in again.
    */
   final void onLoginExpired() {
      showLogoutPopup(this);
   }

   @Override
   protected boolean _isValidRequest() {
      // This activity accepts every request.
      return true;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      AppsFlyerLib.a(this.getApplicationContext());
      this.setContentView(R.layout.bt_splash_view);
      // Without a ready session the activity closes at once, before any view or listener setup.
      if (!SessionManager.isReady()) {
         this.finish();
      } else {
         this.loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.progress_anim);
         this.loadingAnimation.setDuration(600L);
         this.loadingAnimation.setInterpolator(new SplashInterpolator(this));
         this.loadingImage = (ImageView)this.findViewById(R.id.loading_image);
         this.loadingImage.setVisibility(View.VISIBLE);
         this.loadingImage.startAnimation(this.loadingAnimation);
         MyInfoStore.requestMyInfo(this.splashLoadCallback);
         // A relaunch carrying app_crash=true shows a crash toast.
         if (this.getIntent().getBooleanExtra("app_crash", false)) {
            ToastManager.showToastResource(R.string.text_app_crash);
         }

         // An authenticated passcode skips listener setup and preloading and goes straight to the
         // main screen.
         if (FileCacheManager.getInstance().isPasscodeAuthed()) {
            Logger.info("passcode: Splash onCreate, and authed, so go to last activity");
            this.launchMainScreen();
         } else {
            this._onInstallBBNotification();
            BackgroundExecutor.getInstance().execute(new SplashPreloadTask(this));
         }

      }
   }

   @Override
   protected void onResume() {
      super.onResume();
      // The flag is cleared on each resume, so the shortcut in onCreate only applies to a flag set
      // before this activity was created.
      FileCacheManager.getInstance().setPasscodeAuthed(false);
      FacebookSession.getInstance();
      FacebookSession.activateApp(this);
   }

   @Override
   protected void onStart() {
      super.onStart();
   }

   @Override
   protected void onStop() {
      super.onStop();
   }

   @Override
   protected void _onInstallBBNotification() {
      super._onInstallBBNotification();
      ChatSessionManager.getInstance().getUpdateNotifier().register(this.bbNotificationListener);
      EventBus2.getInstance().register("authed_event", this.authedEventListener);
   }

   @Override
   protected void _onFreeBBNotification() {
      super._onFreeBBNotification();
      ChatSessionManager.getInstance().getUpdateNotifier().unregister(this.bbNotificationListener);
      EventBus2.getInstance().unregister("authed_event", this.authedEventListener);
   }

   final void startNextActivity() {
      // The state pair is (step, (number, user id)): step -1 means none is saved and boarding
      // opens in a new task; any other step restarts BTRegistrationActivity with those three
      // values in a bundle under SYSTEM_DEFAULT_INTENT_BUNDLE.
      Pair state = MyInfoStore.getRegistrationState();
      Intent intent;
      if ((Integer)state.first != -1) {
         Logger.debug("show pair to start activity %d", state.first);
         intent = new Intent(this, BTRegistrationActivity.class);
         Bundle bundle = new Bundle();
         bundle.putInt("current_state", (Integer)state.first);
         Pair details = (Pair)state.second;
         bundle.putString("current_number", (String)details.first);
         bundle.putInt("current_user", (Integer)details.second);
         intent.putExtra(SYSTEM_DEFAULT_INTENT_BUNDLE, bundle);
         intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
         intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
         this.startActivity(intent);
         this.finish();
         // The saved bundle is cleared after the handoff so the same step is not resumed again.
         MyInfoStore.saveRegistrationBundle((Bundle)null);
      } else {
         intent = new Intent(this, BTBoardingActivity.class);
         intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         this.startActivity(intent);
         this.finish();
      }

   }

   final void launchMainScreen() {
      // An intent forwarded under SYSTEM_DEFAULT_INTENT_INSTANCE is replayed only when it resolves
      // to an activity in this package.
      Intent pendingIntent = this.getIntent().hasExtra(BBBaseActivity.SYSTEM_DEFAULT_INTENT_INSTANCE)
            ? (Intent)this.getIntent().getParcelableExtra(BBBaseActivity.SYSTEM_DEFAULT_INTENT_INSTANCE) : null;
      if (this.isOwnActivityIntent(pendingIntent)) {
         // Only the URI grant bits are cleared: an intent with FLAG_GRANT_READ_URI_PERMISSION set
         // starts with that bit off and every other flag unchanged.
         pendingIntent.setFlags(pendingIntent.getFlags()
               & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
         this.finish();
         this.startActivity(pendingIntent);
      } else {
         // Each upgrade step runs when the stored app_version is below its threshold, so 300 runs
         // only the 361 and 417 steps, and 0 runs every step except the 417 report.
         int lastVersion = UiPrefs.getInstance()._getInt("app_version", 0);
         if (lastVersion < 198) {
            // Recommendation unread counters are rebuilt: cleared by prefix, then one increment
            // per recommended buddy under buddy_recommend plus the user id.
            UnreadCountManager.getInstance().clearByPrefix("buddy_recommend");
            for (BBExtraBuddyInfo info : UserDatabaseManager.getInstance().sessionManager.findRecommended()) {
               UnreadCountManager.getInstance().incrementUnread("buddy_recommend" + info.getUserId());
            }

            MainLoop.getInstance().post(new SplashInitTask(this));
         }

         if (lastVersion < 202) {
            BuddyAccountHelper.getInstance().refreshAccounts();
         }

         if (lastVersion < 245) {
            UserDatabaseManager.getConfigManager().clearCache();
         }

         if (lastVersion < 361) {
            LocalStorage.getInstance().setRecommendListVersion(0);
         }

         if (417 > lastVersion && lastVersion > 0) {
            String channel = null;

            try {
               Context application = this.getApplication();
               // Flag 128 is PackageManager.GET_META_DATA, needed for metaData to be filled; a
               // missing package is logged and leaves the channel null.
               channel = application.getPackageManager().getApplicationInfo(application.getPackageName(), 128).metaData.getString("com.renvemex.ganalytics.channel");
            } catch (PackageManager.NameNotFoundException e) {
               Logger.logException(e);
            }

            // A null or empty channel is reported as 417_NA.
            String label = "417_" + (TextUtils.isEmpty(channel) ? "NA" : channel);
            ReportScheduler.scheduleReport(this.getApplicationContext(), label, "app_upgrade");
         }

         UiPrefs.getInstance().markVersionUpdated();
         // break showScreen skips the home launch once the ad screen has started; every other path
         // opens home.
         showScreen: {
            if (!AppPrefs.getInstance()._getBoolean("ads", false)) {
               Intent homeIntent = new Intent(this, BTHomeMenuActivity.class);
               homeIntent.putExtra("home_show_profile_pop", true);
               this.startActivity(homeIntent);
            } else {
               // ads_params holds the type, body image and title image separated by commas, e.g.
               // club,b1,t1 gives type club, body b1, title t1.
               String[] adsParams = AppPrefs.getInstance()._getString("ads_params", "").split(",");
               String adsType = adsParams[0];
               String bodyImage = adsParams[1];
               String titleImage = adsParams[2];
               // Show the ad only when both of its images are already cached.
               ImagePathResolver.getInstance();
               if (ImagePathResolver.fileExists(ImagePathResolver.getInstance().getWebFile(bodyImage))) {
                  ImagePathResolver.getInstance();
                  if (ImagePathResolver.fileExists(ImagePathResolver.getInstance().getWebFile(titleImage))) {
                     Intent adsIntent = new Intent(this, BTAdsActivity.class);
                     // Type club adds a navigation extra of 1 for the ad screen.
                     if (adsType.equals("club")) {
                        adsIntent.putExtra("ads.navigate.activity", 1);
                     }

                     adsIntent.putExtra("ads.image.title", titleImage);
                     adsIntent.putExtra("ads.image_body", bodyImage);
                     this.startActivity(adsIntent);
                     // The ads flag is cleared only when the ad is actually shown; otherwise it
                     // stays set for a later launch.
                     AppPrefs.getInstance()._setBoolean("ads", false);
                     break showScreen;
                  }
               }

               ScreenDensity.getInstance();
               // Images not yet cached are queued for download under names carrying the screen
               // density bucket, while this launch goes home.
               String bodyUrl = "http://cdn.app.example/client/android/ads/" + bodyImage + "-" + ScreenDensity.getDensityBucket() + ".png";
               ScreenDensity.getInstance();
               String titleUrl = "http://cdn.app.example/client/android/ads/" + titleImage + "-" + ScreenDensity.getDensityBucket() + ".png";
               ImagePathResolver.getInstance();
               if (!ImagePathResolver.fileExists(ImagePathResolver.getInstance().getWebFile(bodyImage))) {
                  ImageLoader.getInstance().queueDownloadWithCallback(bodyUrl, bodyUrl, new ImageDownloadCallback(bodyImage));
               }

               ImagePathResolver.getInstance();
               if (!ImagePathResolver.fileExists(ImagePathResolver.getInstance().getWebFile(titleImage))) {
                  ImageLoader.getInstance().queueDownloadWithCallback(titleUrl, titleUrl, new ImageDownloadCallback(titleImage));
               }

               Intent homeIntent = new Intent(this, BTHomeMenuActivity.class);
               homeIntent.putExtra("home_show_profile_pop", true);
               this.startActivity(homeIntent);
            }
         }

         // The splash finishes after either screen is started; the replay path finishes before
         // starting.
         this.finish();
      }
   }

   private boolean isOwnActivityIntent(Intent intent) {
      if (intent == null) {
         return false;
      }

      // True only for a non-null intent that resolves to an activity whose package is this app's.
      ComponentName component = intent.resolveActivity(this.getPackageManager());
      return component != null && this.getPackageName().equals(component.getPackageName());
   }

   @Override
   public void onBackPressed() {
      // While the loading image is showing, back is ignored.
      if (this.loadingImage == null || this.loadingImage.getVisibility() != View.VISIBLE) {
         this.finish();
      }
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
   }
}
