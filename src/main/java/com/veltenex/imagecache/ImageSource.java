/*
 * Storage that the loading tasks read drawables from and write downloaded bytes to: cacheBytes and
 * getCached take the url, and loadDrawable and storeBytes take the file name.
 */
package com.veltenex.imagecache;

import android.graphics.drawable.Drawable;

import java.io.IOException;

public abstract interface ImageSource
{
    public abstract boolean cacheBytes(String paramString, byte[] paramArrayOfByte);

    public abstract Drawable getCached(String paramString);

    public abstract Drawable loadDrawable(String paramString)
        throws IOException;

    public abstract boolean storeBytes(String paramString, byte[] paramArrayOfByte);
}
