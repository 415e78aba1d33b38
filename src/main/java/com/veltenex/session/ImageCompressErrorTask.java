/*
 * Main-loop runnable posted by ImageCompressTask when compression or saving fails; it calls the
 * task callback's onError.
 */
package com.veltenex.session;

import com.veltenex.prefs.ImageLoadError;

final class ImageCompressErrorTask implements Runnable
{
    final ImageCompressTask task;

    ImageCompressErrorTask(ImageCompressTask compressTask)
    {
        task = compressTask;
    }

    @Override
    public final void run()
    {
        ImageCallback callback = task.callback;
        ImageLoadError error = ImageLoadError.BITMAP_NULL;
        callback.onError();
    }
}
