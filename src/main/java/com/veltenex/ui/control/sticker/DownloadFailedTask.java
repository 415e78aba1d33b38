package com.veltenex.ui.control.sticker;

import com.zalsabex.R;
import com.veltenex.util.ResourceUtils;

/**
 * The package could not be fetched: the button offers the download again.
 */
final class DownloadFailedTask implements Runnable {
    final BTStickerDownloadPanel panel;

    DownloadFailedTask(BTStickerDownloadPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        this.panel.progressBar.setEnabled(true);
        this.panel.statusText.setText(ResourceUtils.getString(R.string.bt_download));
    }
}
