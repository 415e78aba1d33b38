package com.veltenex.session.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.veltenex.image.BitmapCache;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.loop.MainLoop;
import com.veltenex.session.RunnablePair;

/**
 * Pictures decoded from their bytes into the memory cache that ImageCache reads by key. Decoding
 * runs on the background thread; then the pair's succeeded task, or failed task when the bytes
 * hold no picture, runs on the main loop.
 */
public final class MemoryImageCache {
    private static final MemoryImageCache INSTANCE = new MemoryImageCache();

    public static MemoryImageCache getInstance() {
        return INSTANCE;
    }

    public final void load(final String key, final byte[] data, final RunnablePair callbacks) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                BitmapCache.getInstance().put(key, bitmap);
                Runnable done = bitmap != null ? callbacks.succeeded : callbacks.failed;
                if (done != null) {
                    MainLoop.getInstance().post(done);
                }
            }
        });
    }
}
