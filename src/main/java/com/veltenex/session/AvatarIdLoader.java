/*
 * Loads the normal-size avatar bitmap for one id. It first blocks while AvatarCache is paused,
 * then takes the cached bitmap or decodes it.
 */
package com.veltenex.session;

import android.graphics.Bitmap;

import com.veltenex.image.ImageLoader;

public final class AvatarIdLoader extends ImageLoader {
    private final long avatarId;

    public AvatarIdLoader(long avatarId) {
        this.avatarId = avatarId;
    }

    @Override
    public final Bitmap load() {
        // Block while avatar loading is paused
        synchronized (AvatarCache.lock) {
            while (AvatarCache.paused) {
                try {
                    // wait releases the lock while blocked, and the loop checks paused again after
                    // each wakeup.
                    AvatarCache.lock.wait();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and gives up with no bitmap.
                    Thread.currentThread().interrupt();
                    return null;
                }
            }
        }

        Bitmap square = AvatarCache.getInstance().getNormalBitmap(Long.valueOf(avatarId));
        if (square == null) {
            // decodeSquare's result is returned as is, so it may be null.
            square = AvatarCache.getInstance().decodeSquare(avatarId);
        }
        return square;
    }
}
