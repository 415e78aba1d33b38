package com.zalsabex.bars.orm;

import com.veltenex.prefs.PrefsBase;

/**
 * The forums' settings shared by every user of the device.
 */
public final class LocalNonUserStorage extends PrefsBase {
    private static LocalNonUserStorage instance;

    private LocalNonUserStorage() {
        check();
    }

    public static synchronized LocalNonUserStorage getInstance() {
        if (instance == null) {
            instance = new LocalNonUserStorage();
        }
        return instance;
    }

    @Override
    protected String _getUserProfileName() {
        return "bar_common";
    }

    public int getHiveRecommendThreadCount() {
        return _getInt("hive_recommend_thread_count", 0);
    }

    public void setHiveRecommendThreadCount(int count) {
        _setInt("hive_recommend_thread_count", count);
    }
}
