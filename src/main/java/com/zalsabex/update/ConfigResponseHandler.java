/*
 * Applies the remote config requested by checkForUpdate, storing each setting through
 * AppUpdateManager's preference helpers so that the manager's getters see it. Keys read with getX
 * are mandatory: a missing one throws JSONException and stops every later write, while keys
 * guarded by has or opt are optional. Some writes also act at once: a bar list recomputes
 * AppConfig.uploadEnabled, feature bits are applied, and a newer star version starts a game-list
 * request.
 */
package com.zalsabex.update;

import com.zalsabex.bars.orm.LocalNonUserStorage;
import com.zalsabex.gameapi.GameAPI;
import com.veltenex.config2.AppConfig;
import com.zalsabex.features.FeatureManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.session.PhoneCountryUtil;
import com.veltenex.imagecache.JsonDownloadCallback;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ConfigResponseHandler extends JsonDownloadCallback
{
    final AppUpdateManager owner;

    ConfigResponseHandler(AppUpdateManager owner)
    {
        this.owner = owner;
    }

    @Override
    public void onError(int responseCode)
    {
        Logger.error("unable to update the CDN config %d", responseCode);
    }

    @Override
    protected void onJSonObject(JSONObject root) throws JSONException
    {
        AppUpdateManager manager = AppUpdateManager.getInstance();
        // Written before any required key is read, so even a response that fails parsing restarts
        // the throttle timer; checkForUpdate still refetches because update_app_version is written
        // only near the end.
        manager._setInt("last_update", TimeUtil.now());

        String url = root.getString("url");
        String webUrl = root.getString("android_version");
        int flags = root.getInt("feature_options");
        int updateInterval = root.getInt("update_interval");

        // Star
        if (root.has("star") && FeatureManager.getInstance().isStarAvailable())
        {
            // Regions are matched in lowercase, with "SG" passed as the fallback region.
            String region = PhoneCountryUtil.lookupRegion(MyInfoManager.getInstance().getAccount(), "SG").toLowerCase();
            JSONObject starConfig = root.getJSONObject("star");
            if (starConfig.has(region))
            {
                JSONObject starRoot = starConfig.getJSONObject(region);
                boolean enabled = starRoot.getBoolean("star_enabled");
                int newVersion = starRoot.getInt("star_version");
                int oldVersion = owner._getInt("star_version", 0);
                // The game list is requested only for a newer star version; StarCallback then sets
                // star_enabled if the list isn't empty.
                if (enabled && oldVersion < newVersion && FeatureManager.getInstance().isStarAvailable())
                {
                    GameAPI api = new GameAPI();
                    api.getGameListSize(new StarCallback(owner));
                }
                // Stored whether or not star is enabled, so the same version never triggers a
                // second request.
                manager._setInt("star_version", newVersion);
            }
        }

        if (root.has("gpns_enabled"))
            manager._setString("gpns_enabled", root.getString("gpns_enabled"));

        // The v4 server key is stored under gpns_enabled_v3, the key isGpnsEnabled parses; a copy
        // that method has already loaded isn't refreshed.
        if (root.has("gpns_enabled_v4"))
            manager._setString("gpns_enabled_v3", root.getString("gpns_enabled_v4"));

        if(root.has("club_enabled"))
            manager._setString("club_enabled", root.getString("club_enabled"));

        if(root.has("bar_enabled"))
        {
            manager._setString("bar_enabled", root.getString("bar_enabled"));
            // Recomputed after the write so the upload flag follows the new region list at once.
            AppConfig.uploadEnabled = manager.isBarEnabled();
        }

        JSONObject barConfigs = root.optJSONObject("bar");
        if (barConfigs != null)
        {
            // -1 is passed when the bar object lacks recommend_thread_num.
            LocalNonUserStorage.getInstance().setHiveRecommendThreadCount(
                    barConfigs.optInt("recommend_thread_num", -1));
        }

        if(root.has("discussion_max_user"))
        {
            manager._setInt("discussion_max_user", root.getInt("discussion_max_user"));
        }

        if(root.has("phone_login"))
        {
            manager._setString("phone_verify_regions", root.getString("phone_login"));
        }

        if (root.has("bee_analytics_enabled_v2"))
        {
            manager._setBoolean("bee_analytics_enabled", root.getBoolean("bee_analytics_enabled_v2"));
        }

        if (root.has("enable_club_keyword"))
        {
            manager._setString("club_keyword_enabled", root.getString("enable_club_keyword"));
        }

        int versionInternal = root.getInt("version");
        // Only a server version above this build's 417 is recorded, which drives
        // showNewReleaseReminder.
        if (417 < versionInternal)
        {
            owner._setInt("new_release_app_version", versionInternal);
        }

        owner._setInt("update_interval", updateInterval);
        // Marks that this build fully applied a config, which checkForUpdate requires before it
        // throttles.
        owner._setInt("update_app_version", 417);

        if (root.has("radar_config"))
        {
            String radarConfig = root.getString("radar_config");
            // Expects "interval,keepTime", e.g. "5,10"; a value without a comma throws
            // ArrayIndexOutOfBoundsException and a non-number throws NumberFormatException. With
            // no radar_config both reset to 5 and 10.
            String[] secondNum = radarConfig.split(",");
            manager._setInt("radar_update_interval", Integer.valueOf(secondNum[0]));
            manager._setInt("radar_max_keep_time", Integer.valueOf(secondNum[1]));
        }
        else
        {
            manager._setInt("radar_update_interval", 5);
            manager._setInt("radar_max_keep_time", 10);
        }

        owner.applyFeatureOptions(flags, true);

        if(root.has("complex_filter"))
        {
            JSONObject filterRoot = root.getJSONObject("complex_filter");
            // enabled_for_all picks the list: true reads disabled_country_list as exclusions,
            // false reads enabled_country_list as allowed regions, matching isAgeFilterAllowed.
            boolean filterEnabledForAll = filterRoot.getBoolean("enabled_for_all");
            List<String> countires = new ArrayList<String>();

            owner._setBoolean("AGE_FILTER_ENABLED_FLAG", filterEnabledForAll);

            if(filterEnabledForAll)
            {
                if(filterRoot.has("disabled_country_list"))
                {
                    // An array error is logged and the countries read so far are kept.
                    try
                    {
                        JSONArray countryArray = filterRoot.getJSONArray("disabled_country_list");
                        for(int i = 0; i < countryArray.length(); ++i)
                        {
                            countires.add(countryArray.getString(i).toLowerCase());
                        }
                    }
                    catch (JSONException e)
                    {
                        Logger.exception(e);
                    }
                }
            }
            else
            {
                if(filterRoot.has("enabled_country_list"))
                {
                    try
                    {
                        JSONArray countryArray = filterRoot.getJSONArray("enabled_country_list");
                        for(int i = 0; i < countryArray.length(); ++i)
                        {
                            countires.add(countryArray.getString(i).toLowerCase());
                        }
                    }
                    catch (JSONException e)
                    {
                        Logger.exception(e);
                    }
                }
            }

            // Joined lowercase with a trailing comma, e.g. ["IN","ID"] becomes "in,id,"; no
            // countries stores an empty string.
            String exclude_countries = "";
            for(String country : countires)
            {
                exclude_countries += country + ",";
            }
            owner._setString("AGE_FILTER_EXCLUDE_COUNTIES", exclude_countries);
        }
    }
}
