package com.zalsabex.features;

import com.veltenex.prefs.PrefsBase;

/**
 * Newly added features and whether the user has seen them: a feature's spot (the mark on the entry
 * that leads to it) shows until its screen is opened, which stores 1 under its key.
 */
public final class FeatureManager extends PrefsBase {
    private static FeatureManager instance;

    private FeatureManager() {
        check();
    }

    public static synchronized FeatureManager getInstance() {
        if (instance == null) {
            instance = new FeatureManager();
        }
        return instance;
    }

    @Override
    protected String _getUserProfileName() {
        return "feature_spots";
    }

    /**
     * True while the feature's spot is still to be shown.
     */
    public boolean isEnabled(String key) {
        return _getInt(key, 0) == 0;
    }

    /**
     * The star (the mark of something new in the game center) is offered on every device.
     */
    public boolean isStarAvailable() {
        return true;
    }
}
