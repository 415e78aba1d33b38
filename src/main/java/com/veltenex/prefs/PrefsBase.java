/*
 * Wraps a SharedPreferences file with typed get, set, remove and clear calls. check must run
 * first, since m_settings stays null until it opens the file whose name the subclass chooses
 * through _getPrefix or _getUserProfileName. Every write commits with apply, so the new value is
 * readable at once while the disk write happens in the background.
 */
package com.veltenex.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltenex.config2.AppConfig;
import com.veltenex.config2.AppContext;
import com.veltenex.imagecache.ImageFileStore;
import com.veltenex.util.Logger;

import java.io.File;

public class PrefsBase {
    protected SharedPreferences m_settings;

    protected String _getPrefix() {
        return null;
    }

    protected String _getUserProfileName() {
        return "";
    }

    public void _clear() {
        SharedPreferences.Editor editor = this.m_settings.edit();
        editor.clear();
        editor.apply();
    }

    public void _setBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = this.m_settings.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Returns defValue for an absent key; a key stored with another type throws
     * ClassCastException.
     */
    public boolean _getBoolean(String key, boolean defValue) {
        return this.m_settings.getBoolean(key, defValue);
    }

    public void _setInt(String key, int value) {
        SharedPreferences.Editor editor = this.m_settings.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public int _getInt(String key, int defValue) {
        return this.m_settings.getInt(key, defValue);
    }

    public void _setFloat(String key, float value) {
        SharedPreferences.Editor editor = this.m_settings.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public float _getFloat(String key, float defValue) {
        return this.m_settings.getFloat(key, defValue);
    }

    public void _setLong(String key, long value) {
        SharedPreferences.Editor editor = this.m_settings.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public long _getLong(String key, long defValue) {
        return this.m_settings.getLong(key, defValue);
    }

    public void check() {
        // Only the first call opens the file; later calls keep it.
        if (this.m_settings != null) return;
        Context context = AppContext.getApplication().getApplicationContext();
        // Without a prefix, the file is named by the profile name, which is empty unless a
        // subclass overrides it.
        if (this._getPrefix() == null) {
            this.m_settings = context.getSharedPreferences(this._getUserProfileName(), Context.MODE_PRIVATE);
        } else {
            // For example, prefix "user" and counter 3 give user_3, read from
            // shared_prefs/user_3.xml beside the app's files directory.
            String prefsName = this._getPrefix() + "_" + AppConfig.counter;
            String prefsDir = context.getFilesDir().getParent() + File.separator + "shared_prefs" + File.separator;
            String prefsPath = prefsDir + prefsName + ".xml";
            File prefsFile = new File(prefsPath);
            if (!prefsFile.exists() || !prefsFile.isFile()) {
                // a file written under the String.format-based name is moved to the current name
                String legacyPath = prefsDir + String.format(this._getPrefix() + "_%d", AppConfig.counter) + ".xml";
                File legacyFile = new File(legacyPath);
                // An existing current file is never overwritten, since the move is tried only when
                // that file is missing.
                if (legacyFile.exists() && legacyFile.isFile()) {
                    Logger.debug("Start move shared preferences: " + this._getPrefix());
                    ImageFileStore.getInstance().moveFile(legacyPath, prefsPath);
                }
            }
            // Opened by the current name whether or not a move happened; a missing file starts
            // empty.
            this.m_settings = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
    }

    public void _unset(String key) {
        SharedPreferences.Editor editor = this.m_settings.edit();
        editor.remove(key);
        editor.apply();
    }

    public String _getString(String key, String defValue) {
        return this.m_settings.getString(key, defValue);
    }

    public void _setString(String key, String value) {
        SharedPreferences.Editor editor = this.m_settings.edit();
        editor.putString(key, value);
        editor.apply();
    }
}
