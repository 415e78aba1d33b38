package com.veltenex.ui.control;

import com.veltenex.loop.MainLoop;
import com.veltenex.session.AvatarCache;

/**
 * Fetches the avatar a control waits for, then shows it from the cache on the main loop.
 */
final class AvatarFetchRunnable implements Runnable {
    final BBAvatarControl control;
    final long avatarId;

    AvatarFetchRunnable(BBAvatarControl control, long avatarId) {
        this.control = control;
        this.avatarId = avatarId;
    }

    @Override
    public final void run() {
        AvatarCache.getInstance().fetchAvatar(this.avatarId, new Runnable() {
            @Override
            public void run() {
                MainLoop.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        control.refreshFromCache(avatarId);
                    }
                });
            }
        });
    }
}
