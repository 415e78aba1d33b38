/*
 * Handles the apk-update reply requested from the reminder's OK button: a version at or below 417
 * shows an up-to-date toast, otherwise the update service starts.
 */
package com.zalsabex.update;

import com.zalsabex.R;
import com.veltenex.config2.AppContext;
import com.veltenex.service.BTAppUpdateService;
import com.veltenex.imagecache.JsonDownloadCallback;
import com.veltenex.prefs.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

final class UpdateCheckHandler extends JsonDownloadCallback
{
    final ReminderListener listener;

    UpdateCheckHandler(ReminderListener listener)
    {
        this.listener = listener;
    }

    @Override
    protected void onJSonObject(JSONObject root) throws JSONException
    {
        int appVersion = root.getInt("app_version");
        if (appVersion <= 417)
        {
            ToastManager.showToastResource(R.string.label_your_app_up_to_date);
        }
        else
        {
            String appUrl = root.getString("app_url");
            String appName = root.getString("app_name");
            String appSig = root.getString("app_sig");
            // file_size is still required, so a reply without it throws before the update starts.
            int fileSize = root.getInt("file_size");
            // The final true differs from UpdateResponseHandler's background start, which passes
            // false.
            BTAppUpdateService.startUpdate(AppContext.getApplication(), appVersion, appUrl, appName, appSig, true);
        }
    }
}
