/*
 * Builds and shows the update dialog from the fields of a newer-version reply. The hint text shows
 * the file size, and the two buttons get listeners that share the dialog so they can dismiss it.
 */
package com.zalsabex.ui.view.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.ViewUtils;
import com.veltenex.ui.control.DownloadDialog;

final class ShowUpdateDialogRunnable implements Runnable {
    final AppVersionCallback appVersionCallback;
    final int fileSize;
    final int appVersion;
    final String appUrl;
    final String appName;
    final String appSig;

    ShowUpdateDialogRunnable(AppVersionCallback appVersionCallback, int fileSize, int appVersion, String appUrl, String appName, String appSig) {
        this.appVersionCallback = appVersionCallback;
        this.fileSize = fileSize;
        this.appVersion = appVersion;
        this.appUrl = appUrl;
        this.appName = appName;
        this.appSig = appSig;
    }

    @Override
    public final void run() {
        BTSettingView settingView = this.appVersionCallback.settingView;
        LayoutInflater layoutInflater = settingView.getActivity().getLayoutInflater();
        // With a null root, the attach flag is ignored and the inflated layout itself is returned.
        ViewGroup view = (ViewGroup)layoutInflater.inflate(R.layout.app_update_alert, null, true);
        TextView textView = (TextView)view.findViewById(R.id.bt_update_apk_hint);
        // The size is divided by 1,000,000 as a float, so 25000000 gives 25.0 and 1500000 gives
        // 1.5.
        textView.setText(ResourceUtils.getFormattedString(R.string.label_new_version_available_confirm, fileSize / 1000000.0f));
        DownloadDialog downloadDialog = new DownloadDialog(settingView.getActivity(), view);
        int updateConfirmButtonId = R.id.bt_download_confirm_btn;
        // The release fields travel on to the confirm listener, which starts the download with
        // them.
        View.OnClickListener downloadConfirmListener = new DownloadConfirmClickListener(settingView, this.appVersion, this.appUrl, this.appName, this.appSig, downloadDialog);
        ViewUtils.bindClick(view, updateConfirmButtonId, downloadConfirmListener);
        int updateCancelButtonId = R.id.bt_download_cancel_btn;
        View.OnClickListener downloadCancelListener = new DownloadCancelClickListener(settingView, downloadDialog);
        ViewUtils.bindClick(view, updateCancelButtonId, downloadCancelListener);
        // The dialog is shown only after both buttons have been bound.
        downloadDialog.show();
    }
}
