/*
 * Keeps banner ads. refreshAds downloads the ad list at most once per 12 hours (on every call in
 * debug builds), and the loading flag blocks a second download while one is in flight.
 * BannerDownloadListener parses the result, saves the ads to the user database, records the update
 * time and clears loading. getAds keeps the stored ads whose country list contains the user's
 * region and orders them by a weighted random draw. It caches a non-empty result for later calls.
 */
package com.zalsabex.features;

import com.renvemex.media.callback.DownloadCallback;
import com.veltenex.bean.BBBannerAdInfo;
import com.veltenex.config2.AppSignatureChecker;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.session.PhoneCountryUtil;
import com.veltenex.imagecache.ImageLoader;
import com.veltenex.prefs.PrefsBase;
import com.veltenex.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BannerAdManager extends PrefsBase
{
    private static volatile BannerAdManager instance = null;
    public static BannerAdManager getInstance() 
    {
        if (instance == null)
        {
            synchronized (BannerAdManager.class)
            {
                if (instance == null)
                {
                    instance = new BannerAdManager();
                }
            }
        }
        
        return instance;
    }
    
    @Override
    protected String _getPrefix()
    {
        return "banner_ads";
    }
    
    
    /**
     * Set to true when a download is queued; BannerDownloadListener sets it back to false on every
     * success and failure path.
     */
    Boolean loading = false;
    /**
     * Preference key holding the last successful update time, in seconds.
     */
    String lastUpdateKey = "last_update_def";
    private BannerAdManager()
    {
        check();
    }
    
    /**
     * A single callback object is reused for every download this manager queues.
     */
    private DownloadCallback downloadListener = new BannerDownloadListener(this);
    public final void refreshAds()
    {
        
        final int lastUpdateTime = _getInt(lastUpdateKey, 0);
        // Example: a last update at 1000 s and now at 44200 s gives 1000 + 43200 <= 44200, so a
        // download starts. A stored 0 (never updated) qualifies at any realistic current time.
        if ((lastUpdateTime + 60 * 60 * 12 <= TimeUtil.nowSeconds() || AppSignatureChecker.debugBuild) && ! loading)
        {
            loading = true;
            ImageLoader.getInstance().queueDownloadWithCallback("https://cdn.example/client/ads/game_ads_android.json", "ads.json", downloadListener);
        } 
    }
    
    private List<BBBannerAdInfo> cachedAds = null;
    public final List<BBBannerAdInfo> getAds()
    {
        // Once a non-empty list is cached it is returned as is, so later downloads do not change
        // the result. An empty result is not treated as cached and is recomputed on the next call.
        if (cachedAds != null && cachedAds.size() > 0)
        {
            return cachedAds;
        }
        // The region comes from the user's own account number, with "SG" used when the lookup
        // gives nothing.
        final String countryCode = PhoneCountryUtil.lookupRegion(MyInfoManager.getInstance().getAccount(), "SG");
        List<BBBannerAdInfo> allAds = UserDatabaseManager.getInstance().bannerAdManager.getBannerAds();
        List<BBBannerAdInfo> ads = new ArrayList<BBBannerAdInfo>();
        int totalWeightage = 0;
        if (allAds != null)
        {
            for (BBBannerAdInfo info : allAds)
            {
                if (info.getCountryList().contains(countryCode))
                {
                    ads.add(info);
                    totalWeightage += info.getWeightage();
                }
            }
            
            final List<BBBannerAdInfo> finalResList = new ArrayList<BBBannerAdInfo>(ads.size());
            final List<BBBannerAdInfo> tempAds = new ArrayList<BBBannerAdInfo>();
            tempAds.addAll(ads);
            
            // weighted random ordering
            while (totalWeightage > 0 && finalResList.size() < ads.size())
            {
                // nextInt(totalWeightage) returns 0 to totalWeightage-1, so adding 1 gives a draw
                // from 1 to totalWeightage.
                final int randomNumber = new Random().nextInt(totalWeightage - 1 + 1) + 1;
                int currentNumber = 0;
                final int count = tempAds.size();
                for (int i = 0; i < count; i++)
                {
                    final BBBannerAdInfo ad = tempAds.get(i);
                    currentNumber += ad.getWeightage();
                    if (randomNumber - currentNumber <= 0)
                    {
                        assert(! finalResList.contains(ad));
                        finalResList.add(ad);
                        // Removing the picked ad, and subtracting its weight below, keeps it from
                        // being drawn again and keeps the total equal to the sum of the remaining
                        // weights.
                        tempAds.remove(i);
                        totalWeightage -= ad.getWeightage();
                        break;
                    }
                }
            }
            
            cachedAds = finalResList;
            
            return cachedAds;
        }
        else
        {
            // A null list from the database gives a new empty list, which is not cached.
            final List<BBBannerAdInfo> ads1 = new ArrayList<BBBannerAdInfo>();
            return ads1;
        }
    }
}
