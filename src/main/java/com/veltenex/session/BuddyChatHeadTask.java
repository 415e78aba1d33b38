package com.veltenex.session;

import android.content.Intent;
import android.graphics.Bitmap;

import com.veltenex.config2.AppContext;

import java.io.ByteArrayOutputStream;

/**
 * Queued by showBuddyMessage when the avatar was missing. It repeats the buddy message once the
 * real avatar can be read.
 */
final class BuddyChatHeadTask implements Runnable {

    final long avatarId;
    final int fromId;
    final int unreadCount;
    final boolean isBackground;

    BuddyChatHeadTask(long avatar, int userId, int unreadCount, boolean isBackground)
    {
        this.avatarId = avatar;
        this.fromId = userId;
        this.unreadCount = unreadCount;
        this.isBackground = isBackground;
    }

    @Override
    public final void run() {
        // Reads back by the same avatar id that was fetched. A null or empty bitmap sends nothing,
        // leaving the default avatar shown.
        Bitmap smallBitmap = AvatarCache.getInstance().getNormalBitmap(avatarId);
        if (smallBitmap != null && smallBitmap.getRowBytes() > 0) {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            smallBitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            byte[] buf = os.toByteArray();
            Intent data = new Intent();
            data.setAction("com.zalsabex.chathead.service");
            data.putExtra("cmd", "cmd_show_new_msg");
            // The count is the one captured when the fetch was queued, not read again.
            data.putExtra("userId", (long) fromId);
            data.putExtra("num", unreadCount);
            data.putExtra("type", 1);
            data.putExtra("byte", buf);
            data.putExtra("isBackground", isBackground);
            data.setClassName(AppContext.getApplication(), "com.zalsabex.chathead.ChatHeadService");
            AppContext.getApplication().startService(data);
        }
    }
}
