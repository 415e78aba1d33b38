/*
 * Download callback for BannerAdManager. It parses the downloaded body as a JSON object with an
 * integer "n_position" and an "ads" array, and builds one ad object per array entry. It saves the
 * ads to the user database and records the update time. On every path it clears the manager's
 * loading flag so the next refreshAds call can start a new download.
 */
package com.zalsabex.features;

import com.renvemex.media.callback.DownloadCallback;
import com.veltenex.bean.BBBannerAdInfo;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @see com.zalsabex.features.BannerAdManager
 */
final class BannerDownloadListener implements DownloadCallback
{
    
    @Override
    public final void onError(int code)
    {
        // A failed download leaves the stored ads and the last-update time unchanged, so the next
        // refreshAds call tries again.
        Logger.error("Error encountered while downloading banner %d", code);
        this.bannerManager.loading = false;
    }
    
    /**
     * @see com.zalsabex.features.BannerAdManager
     */
    final BannerAdManager bannerManager;
    
    BannerDownloadListener(BannerAdManager bannerManager)
    {
        this.bannerManager = bannerManager;
    }
    
    @Override
    public final void onFinish(byte[] data, int total)
    {
        
        try
        {
            JSONObject json = new JSONObject(new String(data, "UTF-8"));
            synchronized (this.bannerManager.loading)
            {
                List<BBBannerAdInfo> ads = new ArrayList<BBBannerAdInfo>();
                
                try
                {
                    JSONArray adArray = json.getJSONArray("ads");
                    // n_position is stored before the entries are parsed, so it is kept even if a
                    // later entry fails to parse.
                    this.bannerManager._setInt("n_position", json.getInt("n_position"));
                    // A missing or mistyped field in any entry aborts the whole batch: nothing is
                    // saved and the update time is left unchanged.
                    for (int i = 0; i < adArray.length(); i++)
                    {
                        JSONObject jo = adArray.getJSONObject(i);
                        BBBannerAdInfo ad = new BBBannerAdInfo();
                        ad.setIconUrl(jo.getString("icon_url"));
                        ad.setTitle(jo.getString("title"));
                        ad.setCaption(jo.getString("caption"));
                        ad.setCountries(jo.getString("countries"));
                        ad.setGameId(jo.getInt("game_id"));
                        ad.setIndicator(jo.getString("indicator"));
                        ad.setWeightage(jo.getInt("weightage"));
                        ads.add(ad);
                    }
                }
                catch (Exception e)
                {
                    Logger.error(e);
                    this.bannerManager.loading = false;
                    return;
                }
                
                // An empty "ads" array saves nothing and leaves the update time unchanged, so the
                // next refresh downloads again.
                if (ads.size() != 0)
                {
                    if (UserDatabaseManager.getInstance().bannerAdManager.saveBannerAds(ads))
                    {
                        // The update time is written only after the database save succeeds; a
                        // failed save means the next refreshAds call retries.
                        this.bannerManager._setInt(this.bannerManager.lastUpdateKey, TimeUtil.nowSeconds());
                    }
                }
                this.bannerManager.loading = false;
            }
        }
        catch (JSONException | UnsupportedEncodingException e)
        {
            Logger.error(e);
            this.bannerManager.loading = false;
            return;
        }
    }
}
