package com.zalsabex.bars.orm;

import com.veltenex.prefs.PrefsBase;
import com.veltenex.session.LogoutListener;
import com.veltenex.session.LogoutManager;

/**
 * The forum settings of the logged-in user: the version of the recommended-thread list held,
 * and whether he has opened the thread list's filter menu. A logout lets them go, so the next
 * user reads his own.
 */
public class LocalStorage extends PrefsBase implements LogoutListener {

    private static LocalStorage sInstance;

    public static synchronized LocalStorage getInstance() {
        if (sInstance == null) {
            sInstance = new LocalStorage();
        }
        return sInstance;
    }

    private LocalStorage() {
        check();
        LogoutManager.getInstance().addListener(this);
    }

    @Override
    public void logout() {
        synchronized (LocalStorage.class) {
            sInstance = null;
        }
    }

    @Override
    protected String _getPrefix() {
        return "bar_local";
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
