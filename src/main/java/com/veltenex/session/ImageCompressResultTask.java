/*
 * Main-loop runnable posted by ImageCompressTask after a successful save. It calls the callback's
 * onImageReady with the saved path and a null second argument.
 */
package com.veltenex.session;

final class ImageCompressResultTask implements Runnable
{
    final ImageCompressTask task;
    final String path;
    final byte[] bytes;

    ImageCompressResultTask(ImageCompressTask compressTask, String fileName, byte[] imageBytes)
    {
        this.task = compressTask;
        this.path = fileName;
        this.bytes = imageBytes;
    }

    @Override
    public final void run()
    {
        task.callback.onImageReady(path, null);
    }
}
