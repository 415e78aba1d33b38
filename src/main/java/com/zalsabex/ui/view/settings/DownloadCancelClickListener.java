package com.zalsabex.ui.view.settings;

import android.view.View;

import com.veltenex.ui.control.DownloadDialog;
import com.veltenex.util.ReportScheduler;

/**
 * Closes the new-version dialog without downloading.
 */
final class DownloadCancelClickListener implements View.OnClickListener {
    final BTSettingView settingView;
    final DownloadDialog downloadDialog;

    DownloadCancelClickListener(BTSettingView settingView, DownloadDialog downloadDialog) {
        this.settingView = settingView;
        this.downloadDialog = downloadDialog;
    }

    @Override
    public final void onClick(View v) {
        ReportScheduler.scheduleReport(settingView.getActivity(), "user_click", "app_update_cancel_clicked");
        downloadDialog.dismiss();
    }
}
