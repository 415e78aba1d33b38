/*
 * Writes the full-image bytes a LoadTask downloaded into its ImageSource under the task's file
 * name. LoadTask calls it inline, and the storeBytes result is dropped.
 */
package com.veltenex.imagecache;

import java.util.concurrent.Callable;

final class CacheSaveTask
    implements Callable
{
    final LoadTask parent;
    final byte[] data;

    CacheSaveTask(LoadTask paramLoadTask, byte[] paramArrayOfByte)
    {
        this.parent = paramLoadTask;
        this.data = paramArrayOfByte;
    }

    @Override
    public final Object call()
    {
        this.parent.request.storeBytes(this.parent.fileName, this.data);
        return null;
    }
}
