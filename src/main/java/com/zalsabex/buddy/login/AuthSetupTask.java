/*
 * Runs once in the background after a fresh login, not after a reauth, to start the work that
 * follows authentication. This covers user info, discussion sync, buddy, avatar, ad and sticker
 * refreshes, and the notification settings. It also covers contact and account-binding imports and
 * the feature-gated bar and club requests.
 */
package com.zalsabex.buddy.login;

import Auth.S2C.LoginUserInfo;

import com.zalsabex.bars.beetalkapi.BarAPI;
import com.zalsabex.club.ClubAPI;
import com.zalsabex.features.AccountBindingManager;
import com.zalsabex.features.BannerAdManager;
import com.zalsabex.update.AppUpdateManager;
import com.veltenex.bean.BBMyAccountBindingInfo;
import com.veltenex.config2.AppConfig;
import com.veltenex.discussion.DiscussionCache;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.model.RequestId;
import com.veltenex.session.AddressFormatter;
import com.veltenex.session.AppPrefs;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.BuddyManager;
import com.veltenex.session.LocaleHelper;
import com.veltenex.session.MyInfoManager;
import com.veltenex.session.PhoneCountryUtil;
import com.veltenex.session.PrivacyLocation;
import com.veltenex.session.StickerManager;

import java.util.TimeZone;

final class AuthSetupTask implements Runnable {
    final LoginUserInfo info;

    AuthSetupTask(LoginUserInfo info) {
        this.info = info;
    }

    @Override
    public final void run() {
        AccountBindingManager.getInstance().requestSync();
        ProtocolRequests.getInstance().requestUserInfoById(0, this.info.MyInfo.UserId.intValue(), true);
        // authStepTask is handed on here as well as twice in AuthCleanupTask, giving the three
        // steps AuthStepTask expects on a fresh login.
        DiscussionCache.getInstance().runAfterSync(LoginAckProcessor.authStepTask);
        BuddyManager.getInstance().refreshBuddyList();
        AvatarManager.getInstance().refreshAll();
        AppPrefs prefs = AppPrefs.getInstance();
        String savedTimeZone = LocaleHelper.getSavedTimeZone();
        TimeZone timeZone = TimeZone.getDefault();
        // Shift the do-not-disturb window when the device time zone has changed
        if (!savedTimeZone.equals(timeZone.getID())) {
            // Both values are written before changeNotification reads them back through getDndFrom
            // and getDndTo, so the server receives the shifted window.
            int from = AppPrefs.toTimeValue(AppPrefs.shiftTimeZone(prefs.getDndFrom(), savedTimeZone));
            int to = AppPrefs.toTimeValue(AppPrefs.shiftTimeZone(prefs.getDndTo(), savedTimeZone));
            prefs._setInt("donotdisturbfrom", from);
            prefs._setInt("donotdisturbto", to);
        }
        ProtocolRequests.getInstance().changeNotification(prefs._getBoolean("notification", true), prefs._getBoolean("donotdisturb", false), prefs.getDndFrom(), prefs.getDndTo(), 0, new RequestId());
        // Saved after the shift so the next login compares against the current zone and does not
        // shift the window twice.
        LocaleHelper.saveTimeZone(timeZone.getID());
        BannerAdManager.getInstance().refreshAds();
        StickerManager.getInstance().refreshPackages();
        if (PrivacyLocation.getInstance()._getBoolean("contact", false)) {
            BuddyManager.getInstance().isSourceImported("mobile");
        }
        if (PrivacyLocation.getInstance()._getBoolean("invisible", false)) {
            ProtocolRequests.getInstance().clearMobileFeatures();
        }
        BBMyAccountBindingInfo binding = AccountBindingManager.getInstance().getBinding("facebook");
        if ((binding != null) && (binding.getBindStatus() == 1)) {
            BuddyManager.getInstance().isSourceImported("facebook");
        }
        if (PrivacyLocation.getInstance()._getBoolean("contact", false)) {
            // Contact sync is deferred 5000 ms through DelayedFeatureTask and happens only when
            // the contact privacy flag is on.
            BackgroundExecutor.getInstance().postDelayed(new DelayedFeatureTask(this), 5000);
        }
        // The assignment stores isBarEnabled in AppConfig.uploadEnabled on every fresh login, and
        // the same value decides whether BarAPI.onAuthSuccess runs.
        if (AppConfig.uploadEnabled = AppUpdateManager.getInstance().isBarEnabled()) {
            BarAPI.onAuthSuccess();
        }
        AppUpdateManager updateManager = AppUpdateManager.getInstance();
        // ALL is the fallback region passed to lookupRegion.
        String region = PhoneCountryUtil.lookupRegion(MyInfoManager.getInstance().getAccount(), "ALL");
        if (updateManager.isClubEnabled(region)) {
            new ClubAPI().refreshOnAuth();
        }
        AppUpdateManager keywordConfig = AppUpdateManager.getInstance();
        AddressFormatter addressFormatter = AddressFormatter.getInstance();
        String country = addressFormatter.getCountry();
        // A case-insensitive substring test against the configured list, default SG,TW. Country tw
        // gives sg,tw, which contains tw, so keyword info is requested.
        boolean keywordEnabled = keywordConfig._getString("club_keyword_enabled", "SG,TW").toLowerCase().contains(country.toLowerCase());
        // A country containing all turns the request on whatever the list holds.
        if (country.contains("all")) {
            keywordEnabled = true;
        }
        if (keywordEnabled) {
            new ClubAPI().requestKeywordInfo();
        }
    }
}
