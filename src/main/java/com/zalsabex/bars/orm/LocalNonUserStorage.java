package com.zalsabex.bars.orm;

import com.veltenex.prefs.PrefsBase;

/**
 * Forum settings shared by every user of the device: how many recommended threads the Hive tab
 * shows, as the server's config sets it.
 */
public class LocalNonUserStorage extends PrefsBase {

    private static LocalNonUserStorage sInstance;

    public static synchronized LocalNonUserStorage getInstance() {
        if (sInstance == null) {
            sInstance = new LocalNonUserStorage();
        }
        return sInstance;
    }

    private LocalNonUserStorage() {
        check();
    }

    @Override
    protected String _getUserProfileName() {
        return "bar_non_user";
    }

    public int getHiveRecommendThreadCount() {
        return _getInt("hive_recommend_thread_count", 3);
    }

    /**
     * -1 (the config has no such value) keeps the count as it is.
     */
    public void setHiveRecommendThreadCount(int count) {
        if (count >= 0) {
            _setInt("hive_recommend_thread_count", count);
        }
    }
}
