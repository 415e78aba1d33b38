package com.zalsabex.bars.orm;

import com.veltenex.prefs.PrefsBase;

/**
 * The forums' settings of the signed-in user (a file per user).
 */
public final class LocalStorage extends PrefsBase {
    private static LocalStorage instance;

    private LocalStorage() {
        check();
    }

    public static synchronized LocalStorage getInstance() {
        if (instance == null) {
            instance = new LocalStorage();
        }
        return instance;
    }

    @Override
    protected String _getPrefix() {
        return "bar";
    }

    public int getRecommendListVersion() {
        return _getInt("recommend_list_version", 0);
    }

    public void setRecommendListVersion(int version) {
        _setInt("recommend_list_version", version);
    }

    public boolean isFilterClicked() {
        return _getBoolean("filter_clicked", false);
    }

    public void setFilterClicked(boolean clicked) {
        _setBoolean("filter_clicked", clicked);
    }
}
