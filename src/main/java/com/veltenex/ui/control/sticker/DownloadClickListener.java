package com.veltenex.ui.control.sticker;

import android.view.View;

import com.veltenex.session.StickerManager;

/**
 * The download button: a package whose sticker list is known starts downloading, otherwise its
 * list is fetched first.
 */
final class DownloadClickListener implements View.OnClickListener {
    final BTStickerDownloadPanel panel;

    DownloadClickListener(BTStickerDownloadPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        if (StickerManager.getStickerInfos(this.panel.packageInfo.getPackageName()).isEmpty()) {
            BTStickerDownloadPanel.requestPackageInfo(this.panel);
        } else {
            BTStickerDownloadPanel.startDownload(this.panel);
        }
    }
}
