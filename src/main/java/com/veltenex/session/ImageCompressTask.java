/*
 * Decodes image bytes into a bitmap, recompresses them as JPEG through ImageProcessor with the
 * values 7000 and 80, and saves the result through ImageCache. The callback is only called from
 * tasks posted to MainLoop: ImageCompressResultTask on success, or ImageCompressErrorTask for a
 * null path or any exception.
 */
package com.veltenex.session;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.veltenex.loop.MainLoop;
import com.veltenex.util.Logger;

final class ImageCompressTask implements Runnable
{
    final byte[] imageData;
    final boolean flag;
    final ImageCallback callback;

    ImageCompressTask(byte[] imageBytes, boolean writeToTemp, ImageCallback imageCallback)
    {
        imageData = imageBytes;
        flag = writeToTemp;
        callback = imageCallback;
    }

    @Override
    public final void run()
    {
        try
        {
            // decodeByteArray returns null for undecodable data, which throws at input.recycle()
            // at the latest and so takes the error path.
            Bitmap input = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
            byte[] natives = ImageProcessor.compressToJpeg(input, 7000, 80);
            String mediaFile = ImageCache.saveImageBytes(natives, flag);
            input.recycle();

            if (mediaFile == null)
            {
                MainLoop.getInstance().post(new ImageCompressErrorTask(this));
                return;
            }

            MainLoop.getInstance().post(new ImageCompressResultTask(this, mediaFile, natives));
        }
        catch (Exception e)
        {
            Logger.error(e);
            MainLoop.getInstance().post(new ImageCompressErrorTask(this));
        }
    }
}
