package com.veltenex.session;

import android.text.TextUtils;

import com.veltenex.prefs.PrefsBase;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's Buzz settings and state (prefix "buzz", one file per user): the neighbour time
 * window, the public-account versions, where a post was opened from, and the ids of the nearby
 * posts last shown.
 */
public final class SettingsManager extends PrefsBase implements LogoutListener {
    private static SettingsManager instance;

    private SettingsManager() {
        check();
        LogoutManager.getInstance().addListener(this);
    }

    public static synchronized SettingsManager getInstance() {
        if (instance == null) {
            instance = new SettingsManager();
        }
        return instance;
    }

    @Override
    protected String _getPrefix() {
        return "buzz";
    }

    @Override
    public void logout() {
        instance = null;
    }

    /** Kept comma-joined, e.g. 3, 5 as "3,5". */
    public void saveBuzzIds(List<Long> ids) {
        _setString("nearby_buzz_ids", TextUtils.join(",", ids));
    }

    public List<Long> loadBuzzIds() {
        List<Long> ids = new ArrayList<Long>();
        String saved = _getString("nearby_buzz_ids", "");
        if (!saved.isEmpty()) {
            for (String id : saved.split(",")) {
                ids.add(Long.valueOf(id));
            }
        }
        return ids;
    }
}
