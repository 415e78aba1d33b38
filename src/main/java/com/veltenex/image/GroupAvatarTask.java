package com.veltenex.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.veltenex.session.GroupAvatarCache;

/**
 * Loads a group's avatar: from the cache, else made from its members' avatars.
 */
final class GroupAvatarTask extends BaseImageTask implements Runnable {
    private final long groupId;
    Bitmap bitmap;

    GroupAvatarTask(ImageView view, long groupId, boolean background, TaskCallback callback) {
        super(view, background, callback);
        this.groupId = groupId;
    }

    @Override
    public final Runnable getRunnable() {
        return this;
    }

    @Override
    public final void run() {
        setThread(Thread.currentThread());
        this.bitmap = GroupAvatarCache.getInstance().getAvatar(Long.valueOf(this.groupId));
        if (this.bitmap == null) {
            this.bitmap = GroupAvatarCache.getInstance().build(this.groupId);
        }
        this.callback.handleState(this, 4);
    }
}
