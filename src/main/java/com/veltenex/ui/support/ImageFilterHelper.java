package com.veltenex.ui.support;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.veltenex.prefs.ActivityRouter;
import com.veltenex.prefs.GifUtils;
import com.veltenex.session.BitmapEncoder;
import com.veltenex.session.ImagePathResolver;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.base.EditSuccessCallback;

import java.io.File;

/**
 * Prepares a picked picture as the options ask: "allow_crop" cuts its middle to the
 * min_width:min_height shape (square without them), "allow_filter" opens the filter screen on it.
 * The callback then gets RESULT_OK and the path of the finished picture; a cancelled filter
 * screen reports nothing.
 */
public final class ImageFilterHelper {
    static final int REQUEST_FILTER = 292;
    BBBaseActivity activity;
    private Bundle options;
    EditSuccessCallback callback;

    public final void init(BBBaseActivity activity, Bundle options, EditSuccessCallback callback) {
        this.activity = activity;
        this.options = options;
        this.callback = callback;
        activity.registerActivityForResultCallback(REQUEST_FILTER, new FilterResultHandler(this));
    }

    public final void open(String path) {
        this.processImage(path, this.options);
    }

    public final void processImage(String path, Bundle options) {
        if (options == null) {
            options = new Bundle();
        }
        if (options.getBoolean("allow_crop")) {
            path = crop(path, options.getInt("min_width", -1), options.getInt("min_height", -1));
        }
        if (path == null) {
            return;
        }
        if (options.getBoolean("allow_filter")) {
            Intent intent = new Intent();
            intent.putExtra("image_path", path);
            ActivityRouter.getInstance().startActivityForResult("BBGalleryImageFilterActivity", intent, REQUEST_FILTER, this.activity);
        } else {
            this.callback.run(-1, path);
        }
    }

    /**
     * The middle of the picture in the asked shape, stored among the post images; the path itself
     * when the picture can't be read.
     */
    private static String crop(String path, int width, int height) {
        Bitmap bitmap = GifUtils.getInstance().loadOriginalBitmap(Uri.fromFile(new File(path)));
        if (bitmap == null) {
            return path;
        }
        float ratio = width > 0 && height > 0 ? (float) width / height : 1f;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cropWidth = Math.min(w, Math.round(h * ratio));
        int cropHeight = Math.min(h, Math.round(cropWidth / ratio));
        if (cropWidth == w && cropHeight == h) {
            return path;
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (w - cropWidth) / 2, (h - cropHeight) / 2, cropWidth, cropHeight);
        String name = BitmapEncoder.encode(cropped);
        return name == null ? path : ImagePathResolver.getInstance().getBuzzImageFile(name);
    }
}
