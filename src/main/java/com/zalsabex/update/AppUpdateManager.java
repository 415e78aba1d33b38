/*
 * Keeps the app's remote config in a preference profile and gates features on it. checkForUpdate
 * throttles downloads, then queues a config request handled by ConfigResponseHandler, which writes
 * settings back through the _set helpers, and optionally an apk request handled by
 * UpdateResponseHandler. The is and get methods read those stored values with built-in defaults,
 * so they answer before any config has arrived. showNewReleaseReminder creates reminderDialog and
 * posts UpdateBannerTask to show it, and ReminderListener clears it once the user answers.
 */
package com.zalsabex.update;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.zalsabex.bars.beetalkapi.BarAPI;
import com.veltenex.app.ActivityHelper;
import com.veltenex.config2.AppConfig;
import com.veltenex.config2.AppContext;
import com.veltenex.config2.AppSignatureChecker;
import com.veltenex.config2.ConfigUrls;
import com.veltenex.device.PlayServicesUtil;
import com.veltenex.loop.MainLoop;
import com.veltenex.push.PushSupport;
import com.veltenex.session.MyInfoManager;
import com.veltenex.session.PhoneCountryUtil;
import com.veltenex.session.UiPrefs;
import com.veltenex.imagecache.ImageLoader;
import com.veltenex.imagecache.JsonDownloadCallback;
import com.veltenex.prefs.PrefsBase;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUpdateManager extends PrefsBase
{

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private volatile static AppUpdateManager instance = null;

    private final int defaultRadarUpdateInterval = 5;
    private final int defaultRadarKeepTime = 10;
    private final int defaultDiscussionMaxUser = 200;

    /**
     * Response handler.
     */
    private JsonDownloadCallback apkUpdateHandler = new UpdateResponseHandler(this);
    private JsonDownloadCallback configHandler = new ConfigResponseHandler(this);

    @Override
    protected String _getUserProfileName()
    {
        return "app_update";
    }

    public static AppUpdateManager getInstance()
    {
        if (instance == null)
        {
            synchronized (AppUpdateManager.class)
            {
                if (instance == null)
                {
                    instance = new AppUpdateManager();
                }
            }
        }
        return instance;
    }

    private AppUpdateManager()
    {
        check();
    }

    public void checkForUpdate()
    {
        // Saved feature bits are reapplied on every call, without saving again, so the AppConfig
        // flags are set even when the download is skipped.
        final int flags = _getInt("feature_options", 0);
        applyFeatureOptions(flags, false);

        int lastCheckSeconds = _getInt("last_update", 0);
        // The stored interval is in minutes; the default 720 gives 43200 seconds between checks.
        int updateInterval = _getInt("update_interval", 720) * 60;
        int appVersion = _getInt("update_app_version", 0);

        // Skips only after this build fully applied a config and the interval hasn't run out:
        // last_update 1000 plus 43200 is 44200, so at now=40000 nothing is fetched. Until a config
        // parses, every call downloads again.
        if (appVersion >= 417 && lastCheckSeconds + updateInterval > TimeUtil.now())
        {
            Logger.d("no need to check update now");
        }
        else
        {
            final String configUrl = ConfigUrls.configUrl;
            Logger.d("Download config from url=" + configUrl);

            // Always fetch config
            ImageLoader.getInstance().queueDownloadWithCallback(configUrl, "update_app", configHandler);

            // Only check if the user enabled it
            if (AppConfig.loggingEnabled && UiPrefs.getInstance()._getBoolean("auto_update", true))
            {
                ImageLoader.getInstance().queueDownloadWithCallback(ConfigUrls.apkUpdateUrl, "apk_update", apkUpdateHandler);
            }
        }
    }

    void applyFeatureOptions(int flags, boolean save)
    {
        // Bit 0x01 sets networkReady and bit 0x08 sets foregroundFlag, so flags 9 turn both on and
        // flags 8 only the second.
        AppConfig.networkReady = (flags & 0x01) > 0;
        AppConfig.foregroundFlag = (flags & 0x08) > 0;

        if (save)
        {
            _setInt("feature_options", flags);
        }
    }

    /**
     * Lazy cache of gpns_enabled_v3 parsed as JSON; once loaded, this instance doesn't re-read the
     * key.
     */
    private boolean gpnsLoaded = false;
    private JSONObject gpnsConfig;
    public boolean isGpnsEnabled(String phoneRegion, int phoneNumber)
    {
        // Without that SDK level, or with push disabled, the result is false; without Play
        // Services it is true for any region.
        if (PlayServicesUtil.isSdkAtLeast11() && !PushSupport.isDisabled())
        {
            final int googlePlayServiceResult = GooglePlayServicesUtil.isGooglePlayServicesAvailable(AppContext.getApplication());
            if (googlePlayServiceResult != ConnectionResult.SUCCESS) {
                return true;
            }

            try {
                if (!gpnsLoaded)
                {
                    String gpnsString = _getString("gpns_enabled_v3", "");

                    // With no v3 config the older list is substring-matched on each call and
                    // gpnsLoaded stays false, so a later v3 value is still picked up.
                    if (TextUtils.isEmpty(gpnsString))
                    {
                        String regionList = _getString("gpns_enabled", "SG");
                        return regionList.contains(phoneRegion);
                    }
                    else
                    {
                        gpnsConfig = new JSONObject(gpnsString);
                    }

                    gpnsLoaded = true;
                }

                if(!gpnsConfig.has(phoneRegion)) {
                    return false;
                }

                // The region's value is compared with the number's last digit: 3 enables numbers
                // ending in 0, 1 or 2, and 10 enables all.
                int percent = gpnsConfig.getInt(phoneRegion);
                return percent > (phoneNumber % 10);

            } catch (JSONException e) {
                // A malformed stored value is logged and gives false; gpnsLoaded stays false, so
                // parsing is retried next call.
                Logger.exception(e);
            }
        }
        return false;
    }

    public boolean isClubEnabled(String phoneRegion)
    {
        String enabled = _getString("club_enabled", "SG,TW");
        enabled = enabled.toLowerCase();
        // Case-insensitive substring match, so "SG,TW" enables "tw", and a list containing "all"
        // enables every region.
        return enabled.contains(phoneRegion.toLowerCase()) || enabled.contains("all");
    }

    public boolean isAgeFilterAllowed(String phoneRegion)
    {
        boolean isAgeFilterAllowed = false;
        boolean isAgeFilterEnabled = _getBoolean("AGE_FILTER_ENABLED_FLAG", true);
        String ageFilterExcludeCounties = _getString("AGE_FILTER_EXCLUDE_COUNTIES", "all");

        // The list is stored lowercase and comma-joined by ConfigResponseHandler. When enabled it
        // lists exclusions: empty allows, a match or "all" denies. When disabled it lists allowed
        // regions: empty denies, a match or "all" allows. The defaults deny every region.
        if (isAgeFilterEnabled)
        {
            isAgeFilterAllowed = (ageFilterExcludeCounties.equals("") || !(ageFilterExcludeCounties.contains(phoneRegion
                    .toLowerCase()) || ageFilterExcludeCounties.contains("all")));
        }
        else
        {
            isAgeFilterAllowed = !ageFilterExcludeCounties.equals("") && (ageFilterExcludeCounties
                    .contains(phoneRegion.toLowerCase()) || ageFilterExcludeCounties.contains("all"));
        }

        return isAgeFilterAllowed;
    }

    public boolean isBarEnabled()
    {
        if (AppSignatureChecker.debugBuild)
        {
            return BarAPI.isBarEnabledForDebug();
        }
        else
        {
            String phoneRegion = PhoneCountryUtil.lookupRegion(MyInfoManager.getInstance().getAccount(), "SG");
            String enabled = _getString("bar_enabled", "TW,ID,TH,MY,VN,PH");
            enabled = enabled.toLowerCase();

            return enabled.contains(phoneRegion.toLowerCase()) || enabled.contains("all");
        }
    }

    public int getRadarMaxKeepTime()
    {
        return _getInt("radar_max_keep_time", defaultRadarKeepTime);
    }

    public int getDiscussionMaxUser()
    {
        return _getInt("discussion_max_user", defaultDiscussionMaxUser);
    }

    private static final int RELEASE_REMINDER_SHORT_INTERVAL = 7 * 24 * 3600;
    private static final int RELEASE_REMINDER_LONG_INTERVAL = 14 * 24 * 3600;

    ReminderDialog reminderDialog;
    public boolean isReminderShowing() {
        return reminderDialog != null && reminderDialog.isShowing();
    }

    public boolean showNewReleaseReminder(Activity activity, View view) {
        boolean shown = false;
        int currentVersion = 417;
        int releaseVersion = _getInt("new_release_app_version", currentVersion);
        if (releaseVersion > currentVersion) {
            int lastReminder = _getInt("new_release_app_last_reminder", 0);
            // The first sighting only records the time, so the dialog waits at least seven days.
            if (lastReminder == 0) {
                _setInt("new_release_app_last_reminder", TimeUtil.now());
            } else {
                int interval = TimeUtil.now() - lastReminder;
                // Past 14 days the reminder always shows; between 7 and 14 days only if the
                // activity can show a prompt.
                if (interval > RELEASE_REMINDER_LONG_INTERVAL
                        || (interval > RELEASE_REMINDER_SHORT_INTERVAL
                        && ActivityHelper.canShowPrompt(activity)))
                {
                    // The dialog is built now but shown on a later main-loop pass; the time is
                    // reset only when ReminderListener gets an answer.
                    reminderDialog = new ReminderDialog(activity);
                    MainLoop.getInstance().post(new UpdateBannerTask(this, view));

                    shown = true;
                }
            }
        }

        return shown;
    }

    public boolean isNewReleaseReminderNeeded() {
        int currentVersion = 417;
        int releaseVersion = _getInt("new_release_app_version", currentVersion);

        // Each release has its own key, e.g. 420 gives "420_checked", so a flag set for one
        // release doesn't carry to the next.
        String checkedKey = String.format(Locale.ENGLISH, "%d_checked", releaseVersion);

        return !_getBoolean(checkedKey, false) && releaseVersion > currentVersion;
    }
}
