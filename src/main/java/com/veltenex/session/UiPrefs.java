package com.veltenex.session;

import android.content.Context;
import android.content.pm.PackageManager;

import com.veltenex.config2.AppContext;
import com.veltenex.prefs.PrefsBase;
import com.veltenex.util.Logger;

/**
 * The device's screen settings and remembered screen states, kept across logins.
 */
public final class UiPrefs extends PrefsBase {
    private static UiPrefs instance;

    private UiPrefs() {
        check();
    }

    public static synchronized UiPrefs getInstance() {
        if (instance == null) {
            instance = new UiPrefs();
        }
        return instance;
    }

    @Override
    protected String _getUserProfileName() {
        return "ui_prefs";
    }

    public boolean isWhisperTutorialSeen() {
        return _getBoolean("whisper_tutorial_seen", false);
    }

    /** The second argument is not used. */
    public void setWhisperTutorialSeen(boolean seen, boolean unused) {
        _setBoolean("whisper_tutorial_seen", seen);
    }

    /** Marks the start-up upgrade steps of this version as done (read back as "app_version"). */
    public void markVersionUpdated() {
        Context context = AppContext.getApplication();
        try {
            _setInt("app_version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.exception(e);
        }
    }

    /** 257 males, 258 females, 259 all. */
    public int getRadarGender() {
        return _getInt("radar_gender", 259);
    }

    public void setDiscussionEnabled(boolean enabled, long discussionId) {
        _setBoolean("discussion_enabled/" + discussionId, enabled);
    }

    /** Read back under "sticker_position/" + the package name. */
    public void setStickerPosition(int position, String packageName) {
        _setInt("sticker_position/" + packageName, position);
    }
}
