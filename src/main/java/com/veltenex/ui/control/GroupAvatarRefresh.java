/*
 * Runnable that looks up the avatar for the control's groupId in GroupAvatarCache when it runs and
 * sets it on the control. On a cache miss the current image stays.
 */
package com.veltenex.ui.control;

import android.graphics.Bitmap;

import com.veltenex.session.GroupAvatarCache;

final class GroupAvatarRefresh implements Runnable {
    final BBGroupAvatarControl control;

    GroupAvatarRefresh(BBGroupAvatarControl control) {
        this.control = control;
    }

    @Override
    public final void run() {
        Bitmap bitmap = GroupAvatarCache.getInstance().getAvatar(Long.valueOf(this.control.groupId));
        if (bitmap != null) {
            this.control.setImageBitmap(bitmap);
        }
    }
}
