/*
 * Handles the JSON reply of the manual update check started from the settings list. On a network
 * error or a parsed reply it first hides the settings view's progress indicator, then either shows
 * a toast or posts a runnable that builds the update dialog.
 */
package com.zalsabex.ui.view.settings;

import com.zalsabex.R;
import com.veltenex.loop.MainLoop;
import com.veltenex.imagecache.JsonDownloadCallback;
import com.veltenex.prefs.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

final class AppVersionCallback extends JsonDownloadCallback {
    final BTSettingView settingView;

    AppVersionCallback(BTSettingView settingView) {
        this.settingView = settingView;
    }

    @Override
    public final void onError(int statusCode) {
        super.onError(statusCode);
        this.settingView._hideOp();
        ToastManager.showToastResource(R.string.hud_error_network);
    }

    @Override
    protected final void onJSonObject(JSONObject obj) throws JSONException {
        this.settingView._hideOp();
        int newAppVersion = obj.getInt("app_version");
        // Versions at or below 417 get the up-to-date toast; a reply of, say, 420 goes on to read
        // the download fields.
        if(newAppVersion <= 417) {
            ToastManager.showToastResource(R.string.label_your_app_up_to_date);
        } else {
            String newAppUrl = obj.getString("app_url");
            String newAppName = obj.getString("app_name");
            String newAppSig = obj.getString("app_sig");
            int appFileSize = obj.getInt("file_size");
            ShowUpdateDialogRunnable runnable = new ShowUpdateDialogRunnable(this, appFileSize, newAppVersion, newAppUrl, newAppName, newAppSig);
            // The dialog is built later by the posted runnable, not inside this callback.
            MainLoop.getInstance().post(runnable);
        }
    }
}
