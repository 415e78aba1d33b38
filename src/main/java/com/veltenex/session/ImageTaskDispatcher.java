/*
 * Queues image compression or processing as tasks on BackgroundExecutor, so both methods return
 * before the work is done and callers get results only through the callback.
 */
package com.veltenex.session;

import android.support.annotation.NonNull;

import com.veltenex.loop.BackgroundExecutor;

public final class ImageTaskDispatcher
{
    /**
     * Compression runs on BackgroundExecutor. ImageCompressTask posts the callback back to
     * MainLoop.
     */
    public static void compressImageAsync(byte[] imageBytes, boolean toTemp, @NonNull ImageCallback callback)
    {
        BackgroundExecutor.getInstance().execute(new ImageCompressTask(imageBytes, toTemp, callback));
    }

    public static void processImageAsync(byte[] imageBytes, ImageOptions options, ImageCallback callback)
    {
        // ImageProcessTask takes the callback before the options, the reverse of this method's
        // parameter order.
        BackgroundExecutor.getInstance().execute(new ImageProcessTask(imageBytes, callback, options));
    }
}
