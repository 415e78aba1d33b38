package com.veltenex.session;

import com.veltenex.bean.BBStickerInfo;
import com.veltenex.bean.BBStickerPackageInfo;
import com.veltenex.image.ImageDownloadCallback;
import com.veltenex.imagecache.ImageLoader;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.util.ByteUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads sticker packages (each sticker picture into the sticker folder, reporting progress)
 * and package icons (into the web cache).
 */
public final class StickerDownloader {
    private static final StickerDownloader INSTANCE = new StickerDownloader();
    final List<StickerProgress> inProgress = new ArrayList<StickerProgress>();

    public static StickerDownloader getInstance() {
        return INSTANCE;
    }

    public final void downloadIcon(String url) {
        ImageLoader.getInstance().queueDownloadWithCallback(url, url, new ImageDownloadCallback(url));
    }

    static String stickerUrl(String packageName, BBStickerInfo sticker) {
        return StickerManager.getStickerUrl(packageName + "/" + sticker.getFileName());
    }

    static String stickerFile(String url) {
        return ImagePathResolver.getInstance().getStickerFile(ByteUtil.hashString(url));
    }

    /**
     * {stickers stored, stickers in the package}.
     */
    public static int[] countProgress(BBStickerPackageInfo info) {
        List<BBStickerInfo> stickers = StickerManager.getStickerInfos(info.getPackageName());
        int downloaded = 0;
        for (BBStickerInfo sticker : stickers) {
            if (new File(stickerFile(stickerUrl(info.getPackageName(), sticker))).isFile()) {
                ++downloaded;
            }
        }
        return new int[] {downloaded, stickers.size()};
    }

    public final synchronized boolean isDownloading(BBStickerPackageInfo info) {
        for (StickerProgress progress : this.inProgress) {
            if (progress.info.getPackageId() == info.getPackageId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the package as downloading and fetches every sticker not stored yet; the progress and
     * completion events follow.
     */
    public final synchronized void startDownload(BBStickerPackageInfo info) {
        if (this.isDownloading(info)) {
            return;
        }
        info.setDownloadState(BBStickerPackageInfo.DownloadStatus.DOWNLOADING);
        UserDatabaseManager.getInstance().unreadManager.save(info);
        StickerProgress progress = new StickerProgress(this, info);
        if (progress.isComplete()) {
            return;
        }
        this.inProgress.add(progress);
        for (BBStickerInfo sticker : StickerManager.getStickerInfos(info.getPackageName())) {
            String url = stickerUrl(info.getPackageName(), sticker);
            String file = stickerFile(url);
            if (!new File(file).isFile()) {
                ImageLoader.getInstance().queueDownloadWithCallback(url, url, new StickerImageCallback(progress, file));
            }
        }
    }

    final synchronized void stop(StickerProgress progress) {
        this.inProgress.remove(progress);
    }
}
