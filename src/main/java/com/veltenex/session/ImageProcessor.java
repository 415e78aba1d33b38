package com.veltenex.session;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.prefs.GifUtils;
import com.veltenex.prefs.ImageLoadCallback;
import com.veltenex.prefs.ImageOrientation;
import com.veltenex.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Static thumbnail and JPEG helpers. Both async entry points run on BackgroundExecutor, and their
 * tasks report through MainLoop.
 */
public final class ImageProcessor {

    /**
     * Processes an image on a background thread from URI input.
     * @param uri uri of the image.
     * @param useandroidmd5 flag passed on when the thumbnail is stored.
     * @param callback callback interface when loading is complete.
     */
    public static void processImageAsync(@NonNull Uri uri, boolean useandroidmd5, @NonNull final ImageLoadCallback callback) {
        // Reads the raw file at the uri path; the key comes from those original bytes.
        BackgroundExecutor.getInstance().execute(new LoadThumbnailTask(uri, callback, useandroidmd5));
    }

    /**
     * Processes an image on a background thread from URI input.
     * @param uri uri of the image.
     * @param useandroidmd5 flag passed on when the thumbnail is stored.
     * @param callback callback interface when loading is complete.
     */
    public static void processImageInBackground(@NonNull final Uri uri, final boolean useandroidmd5, @NonNull final ImageLoadCallback callback) {
        // Decodes through GifUtils; the key comes from a JPEG re-encoding of the image, not from
        // the file bytes.
        BackgroundExecutor.getInstance().execute(new LoadImageTask(callback, uri, useandroidmd5));
    }

    /**
     * Creates small thumbnail for large or long images (aspect ratio).
     * @param bitmap Input bitmap.
     * @return return thumbnail size Bitmap.
     */
    @Nullable
    public static Bitmap createThumbnail(@Nullable Bitmap bitmap) {
        if(bitmap == null)
            return null;

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        ImageOrientation orientation;

        if((float)width == (float)height) {
            orientation = ImageOrientation.SQUARE;
        } else {

            // A ratio of height to width above 3.5 counts as long. For example, 400x1600 gives 4.0
            // (long portrait) and 400x1000 gives 2.5 (portrait). Exactly 3.5 falls into the
            // shorter class.
            float aspectRatio = ((float)height / (float)width);

            if(aspectRatio > 3.5f)
                orientation = ImageOrientation.LONG_PORTRAIT;
            else if(aspectRatio > 1.0f)
                orientation = ImageOrientation.PORTRAIT;
            else {

                // Mirror of the portrait test for wide images: 1600x400 gives 4.0, which is long
                // landscape.
                float inverseRatio = ((float)width / (float)height);

                if(inverseRatio > 3.5f)
                    orientation = ImageOrientation.LONG_LANDSCAPE;
                else if(inverseRatio > 1.0f)
                    orientation = ImageOrientation.LANDSCAPE;
                else
                    orientation = ImageOrientation.SQUARE;
            }

        }

        Bitmap storeBitmap;

        switch (orientation)
        {
            case SQUARE:
                storeBitmap = ThumbnailUtils.extractThumbnail(bitmap, 160, 160);
                break;
            case LANDSCAPE:
            {
                float aspectRatio = ((float)width / (float)height);

                // extractThumbnail takes width, then height. For example, 800x400 has ratio 2.0,
                // so the box is 160 wide by 80 high.
                int newWidth = (int)(160.0f / aspectRatio);
                storeBitmap = ThumbnailUtils.extractThumbnail(bitmap, 160, newWidth);
            }
                break;
            case PORTRAIT:
            {
                float aspectRatio = ((float)height / (float)width);
                // For example, 400x800 has ratio 2.0, so the box is 80 wide by 160 high.
                int newHeight = (int)(160.0f / aspectRatio);
                storeBitmap = ThumbnailUtils.extractThumbnail(bitmap, newHeight, 160);
            }
                break;
            case LONG_LANDSCAPE:
                // Long images get a fixed 270x90 box. Long portraits go through GifUtils with 90
                // wide by 270 high.
                storeBitmap = ThumbnailUtils.extractThumbnail(bitmap, 270, 90);
                break;
            case LONG_PORTRAIT:
            {
                storeBitmap = GifUtils.getInstance().extractLongPortrait(bitmap, 90, 270, 2);
            }
                break;
            default:
                // A null result here is reported by the tasks as THUMBNAIL_FAIL.
                storeBitmap = null;
                break;
        }

        return storeBitmap;
    }

    /**
     * Loads a bitmap and crops it to a thumbnail of the given size. Blocking call.
     * @param filename path of the image.
     * @param width target width of the thumbnail.
     * @param height target height of the thumbnail.
     * @return the thumbnail, or null if the file is missing or cannot be loaded.
     */
    @Nullable
    public static Bitmap loadThumbnail(@NonNull String filename, final int width, final int height)
    {
        Bitmap bitmap = null;

        // Null when the file is absent or GifUtils cannot load it.
        if(ImagePathResolver.getInstance().fileExists(filename)) {
            bitmap = GifUtils.getInstance().loadBitmap(filename);
            if(bitmap != null)
                bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height);
        }
        return bitmap;
    }

    /**
     * Compresses the bitmap to the maximum size requirements,
     * lowering the quality until the data fits or the quality drops below 10.
     * @param bitmap Bitmap to compress.
     * @param maximumSize The maximum target size.
     * @param initialQuality the initial quality used in the compression.
     * @return The byte array of resulting bitmap.
     */
    public static byte[] compressToJpeg(@NonNull Bitmap bitmap, int maximumSize, int initialQuality) {

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, initialQuality, os);
        byte[] data = os.toByteArray();
        // The quality shrinks by 15% per pass and is truncated to an int. From 100 it runs 85, 72,
        // 61, 51, 43, 36, 30, 25, 21, 17, 14, 11, 9, and the pass at 9 is the last. The result can
        // still exceed maximumSize.
        while (data.length > maximumSize && initialQuality >= 10) {
            // Reset so each pass holds only its own output.
            os.reset();
            initialQuality *= 0.85;
            bitmap.compress(Bitmap.CompressFormat.JPEG, initialQuality, os);
            data = os.toByteArray();
        }

        try {
            os.close();
        } catch (IOException e) {
            Logger.logException(e);
        }

        return data;
    }
}
