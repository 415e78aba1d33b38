/*
 * Base callback that decodes finished download bytes into a Bitmap and passes both the bitmap and
 * the raw bytes to onBitmapReady; onError does nothing unless overridden.
 */
package com.veltenex.imagecache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.renvemex.media.callback.DownloadCallback;
import com.veltenex.util.Logger;

public abstract class BitmapDownloadCallback
    implements DownloadCallback
{
    public abstract void onBitmapReady(Bitmap paramBitmap, byte[] paramArrayOfByte)
        throws Exception;

    @Override
    public void onError(int paramInt)
    {
    }

    @Override
    public void onFinish(byte[] paramArrayOfByte, int paramInt)
    {
        // The whole array is decoded and the length argument is ignored; bytes BitmapFactory
        // cannot decode give a null bitmap.
        Bitmap localBitmap = BitmapFactory.decodeByteArray(paramArrayOfByte, 0, paramArrayOfByte.length);
        try
        {
            onBitmapReady(localBitmap, paramArrayOfByte);
            return;
        }
        catch (Exception localException)
        {
            // A subclass failure is only logged, so a dispatch loop calling several callbacks goes
            // on to the next one.
            Logger.exception(localException);
        }
    }
}
