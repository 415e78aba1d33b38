/*
 * Reacts to a finished sticker package download by marking the package downloaded and saving it,
 * then reloads the content panel if that panel shows the same package.
 */
package com.veltenex.ui.control.sticker;

import com.veltenex.event.ActionHandler;
import com.veltenex.bean.BBStickerPackageInfo;
import com.veltenex.orm.main.UserDatabaseManager;

final class PackageDownloadListener implements ActionHandler {
    PackageDownloadListener(BTStickerContentPanel context) {
        this.panel = context;
    }
    final BTStickerContentPanel panel;
    @Override
    public final void fire(Object paramObject) {
        BBStickerPackageInfo info = (BBStickerPackageInfo)paramObject;
        info.setDownloadState(BBStickerPackageInfo.DownloadStatus.DOWNLOADED);
        UserDatabaseManager.getInstance().unreadManager.save(info);
        // Requires loadPackage to have set the panel's packageName before this event fires.
        if (this.panel.packageName.equals(info.getPackageName())) {
            this.panel.loadPackage(info, true);
        }
    }
}
