/*
 * Confirm-button handler for the update dialog. It starts the background download with the
 * version, URL, name and signature from the update reply, schedules a click report, then dismisses
 * the dialog it was given.
 */
package com.zalsabex.ui.view.settings;

import android.content.Context;
import android.view.View;

import com.veltenex.config2.AppContext;
import com.veltenex.service.BTAppUpdateService;
import com.veltenex.ui.control.DownloadDialog;
import com.veltenex.util.ReportScheduler;

final class DownloadConfirmClickListener implements View.OnClickListener {
    final BTSettingView settingView;
    final int appVersion;
    final String appUrl;
    final String appName;
    final String appSig;
    final DownloadDialog downloadDialog;

    DownloadConfirmClickListener(BTSettingView settingView, int appVersion, String appUrl, String appName, String appSig, DownloadDialog downloadDialog) {
        this.settingView = settingView;
        this.appVersion = appVersion;
        this.appUrl = appUrl;
        this.appName = appName;
        this.appSig = appSig;
        this.downloadDialog = downloadDialog;
    }

    @Override
    public final void onClick(View v) {
        Context context = AppContext.getApplication();
        BTAppUpdateService.startDownload(context, appVersion, appUrl, appName, appSig, true);
        // The report is tied to the activity that the settings view holds at click time.
        ReportScheduler.scheduleReport(settingView.getActivity(), "user_click", "app_update_download_clicked");
        downloadDialog.dismiss();
    }
}
