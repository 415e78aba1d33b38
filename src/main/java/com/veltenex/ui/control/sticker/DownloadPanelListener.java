package com.veltenex.ui.control.sticker;

import com.zalsabex.R;
import com.veltenex.event.ActionHandler;
import com.veltenex.session.StickerDownloader;
import com.veltenex.session.StickerProgress;
import com.veltenex.util.ResourceUtils;

/**
 * Shows the download progress of the panel's package; a download that stopped offers to go on.
 */
final class DownloadPanelListener implements ActionHandler {
    final BTStickerDownloadPanel panel;

    DownloadPanelListener(BTStickerDownloadPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void fire(Object data) {
        StickerProgress progress = (StickerProgress) data;
        if (progress.info.getPackageId() != this.panel.packageInfo.getPackageId()) {
            return;
        }
        int percent = progress.getPercent();
        this.panel.progressBar.setProgress(percent);
        if (StickerDownloader.getInstance().isDownloading(progress.info)) {
            this.panel.statusText.setText(percent + "%");
        } else {
            this.panel.statusText.setText(ResourceUtils.getString(R.string.bt_continue_download));
        }
    }
}
