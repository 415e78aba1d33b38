/*
 * Handles the user's answer to the new-version reminder for either button. It stamps the reminder
 * time, starts an update on OK, clears the manager's reminderDialog and schedules a report of
 * CANCEL or OK.
 */
package com.zalsabex.update;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.veltenex.config2.AppConfig;
import com.veltenex.config2.AppContext;
import com.veltenex.config2.ConfigUrls;
import com.veltenex.imagecache.ImageLoader;
import com.veltenex.ui.control.ActionBarListener;
import com.veltenex.util.ReportScheduler;
import com.veltenex.util.TimeUtil;

// View Listener
final class ReminderListener implements ActionBarListener
{
    final ReminderDialog dialog;
    ReminderListener(ReminderDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onSelected(boolean cancel)
    {
        // Stamped for both answers, which restarts the seven and fourteen day waits in
        // showNewReleaseReminder.
        AppUpdateManager.getInstance()._setInt("new_release_app_last_reminder", TimeUtil.now());
        if (!cancel)
        {
            // With loggingEnabled the apk update URL is queried and UpdateCheckHandler decides;
            // otherwise the user is sent to the store listing.
            if (AppConfig.loggingEnabled) {
                ImageLoader.getInstance().queueDownloadWithCallback(
                        ConfigUrls.apkUpdateUrl, "apk_update", new UpdateCheckHandler(this));
            } else {
                try
                {
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zalsabex"));
                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppContext.getApplication().startActivity(marketIntent);
                }
                catch (ActivityNotFoundException e)
                {
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.zalsabex"));
                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppContext.getApplication().startActivity(marketIntent);
                }
            }
        }

        // The reminder has been answered, drop the dialog
        AppUpdateManager.getInstance().reminderDialog = null;
        ReportScheduler.scheduleReport(AppContext.getApplication(), cancel ? "CANCEL" : "OK", "update_reminder");
    }
}
