package com.veltenex.ui.control.sticker;

import com.veltenex.imagecache.JsonDownloadCallback;
import com.veltenex.loop.MainLoop;
import com.veltenex.session.StickerManager;

import org.json.JSONObject;

/**
 * The package's sticker list arrived: it is stored, then the download starts on the main thread.
 */
final class PackageInfoCallback extends JsonDownloadCallback implements Runnable {
    final BTStickerDownloadPanel panel;

    PackageInfoCallback(BTStickerDownloadPanel panel) {
        this.panel = panel;
    }

    @Override
    protected final void onJSonObject(JSONObject object) {
        StickerManager.applyStickerJson(this.panel.packageInfo.getPackageName(), this.panel.packageInfo.getPackageId(), object);
        MainLoop.getInstance().post(this);
    }

    @Override
    public final void onError(int errorCode) {
        MainLoop.getInstance().post(new DownloadFailedTask(this.panel));
    }

    @Override
    public final void run() {
        this.panel.progressBar.setEnabled(true);
        BTStickerDownloadPanel.startDownload(this.panel);
    }
}
