package com.veltenex.session;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.renvemex.media.request.ImageRequestBus;
import com.veltenex.image.ImageLoader;
import com.veltenex.imagecache.ImageFileStore;
import com.veltenex.prefs.GifUtils;
import com.veltenex.ui.control.sticker.BTStickerImageView;
import com.veltenex.util.ByteUtil;

import java.io.File;

/**
 * Loads a sticker picture by its url, or by its package's path ("club/0256") as getStickerUrl
 * makes it one: from the sticker folder (its thumbnail folder for thumb), fetching and storing it
 * first when it is not there.
 */
public final class StickerLoadingRunnable extends ImageLoader {
    private static final int THUMB_SIZE = 96;
    private final String url;
    private final boolean thumb;

    public StickerLoadingRunnable(String url, BTStickerImageView view, boolean thumb) {
        this.url = url.contains("://") ? url : StickerManager.getStickerUrl(url);
        this.thumb = thumb;
    }

    /**
     * A sticker named by its whole url, such as a club sticker.
     */
    public StickerLoadingRunnable(String url, BTStickerImageView view) {
        this(url, view, false);
    }

    @Override
    public final Bitmap load() {
        String file = this.thumb
                ? ImagePathResolver.getInstance().getStickerThumbFile(ByteUtil.hashString(this.url + "_thumb"))
                : ImagePathResolver.getInstance().getStickerFile(ByteUtil.hashString(this.url));
        if (!new File(file).isFile()) {
            byte[] data = ImageRequestBus.getInstance().fetchSync(this.url);
            if (data == null) {
                return null;
            }
            if (this.thumb) {
                Bitmap full = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (full == null) {
                    return null;
                }
                data = GifUtils.getInstance().toBytes(GifUtils.getInstance().scaleBitmap(full, THUMB_SIZE, THUMB_SIZE));
            }
            ImageFileStore.saveFile(file, data, data.length);
        }
        return BitmapFactory.decodeFile(file);
    }
}
