/*
 * Handles the background apk-update reply queued by checkForUpdate. A newer version is recorded
 * for the reminder, then a finished download is offered through a notification or the update
 * service is started to fetch it.
 */
package com.zalsabex.update;

import android.content.Intent;
import android.net.Uri;

import com.zalsabex.R;
import com.veltenex.config2.AppContext;
import com.veltenex.config2.AppSignatureChecker;
import com.veltenex.notification.NotificationItem;
import com.veltenex.service.BTAppUpdateService;
import com.veltenex.session.ImagePathResolver;
import com.veltenex.session.MessageBus;
import com.veltenex.imagecache.JsonDownloadCallback;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.TimeUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

final class UpdateResponseHandler extends JsonDownloadCallback
{
    final AppUpdateManager owner;

    UpdateResponseHandler(AppUpdateManager owner)
    {
        this.owner = owner;
    }

    @Override
    protected void onJSonObject(JSONObject root) throws JSONException
    {
        int appVersion = root.getInt("app_version");
        if (appVersion > 417)
        {
            // Recorded before the file check, so showNewReleaseReminder can remind even while no
            // apk is on disk.
            owner._setInt("new_release_app_version", appVersion);

            String appUrl = root.getString("app_url");
            String appName = root.getString("app_name");
            String appSig = root.getString("app_sig");
            // Check if apk exists
            File pendingApk = new File(ImagePathResolver.getInstance().getDownloadTmpFile(appName));
            // An existing temp file named after app_name is offered for install instead of being
            // fetched again.
            if (pendingApk.exists())
            {
                final int now = TimeUtil.now();
                final int lastNotification = owner._getInt("apk_update_reminder", 0);

                // Remind user once every two days
                if (lastNotification + (AppSignatureChecker.debugBuild ? 60 : 172800) < now)
                {
                    owner._setInt("apk_update_reminder", TimeUtil.now());
                    MessageBus bus = MessageBus.getInstance();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(pendingApk), "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The intent opens the file with the Android package archive MIME type, and
                    // autoCancel false keeps the notification after a tap.
                    bus.postNotification(NotificationItem.builder().setType(64).setId(11).setIntent(intent)
                            .setTitle(ResourceUtils.getString(R.string.title_click_to_install))
                            .setAutoCancel(false).setFilePath(pendingApk.getAbsolutePath()).build());
                }
            }
            else
            {
                BTAppUpdateService.startUpdate(AppContext.getApplication(), appVersion, appUrl, appName, appSig, false);
            }
        }
    }
}
