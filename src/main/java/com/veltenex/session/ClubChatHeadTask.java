package com.veltenex.session;

import android.content.Intent;
import android.graphics.Bitmap;

import com.veltenex.config2.AppContext;

import java.io.ByteArrayOutputStream;

/**
 * Queued by showClubMessage when the avatar was missing. It resends the club message with the id,
 * count and background flag captured at that time.
 */
final class ClubChatHeadTask implements Runnable {
    final long userId;
    final int unreadCount;
    final boolean isBackground;

    ClubChatHeadTask(long userId, int unreadCount, boolean isBackground) {
        this.userId = userId;
        this.unreadCount = unreadCount;
        this.isBackground = isBackground;
    }

    @Override
    public final void run() {
        // Reads AvatarCache by session id. If that bitmap is still null or empty, no intent is
        // sent and the default avatar stays.
        Bitmap smallBitmap = AvatarCache.getInstance().getNormalBitmap(userId);
        if (smallBitmap != null && smallBitmap.getRowBytes() > 0) {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            smallBitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            byte[] buf = os.toByteArray();
            Intent data = new Intent();
            data.setAction("com.zalsabex.chathead.service");
            data.putExtra("cmd", "cmd_show_new_msg");
            data.putExtra("userId", userId);
            data.putExtra("num", unreadCount);
            data.putExtra("type", 4);
            data.putExtra("byte", buf);
            data.putExtra("isBackground", isBackground);
            data.setClassName(AppContext.getApplication(), "com.zalsabex.chathead.ChatHeadService");
            AppContext.getApplication().startService(data);
        }
    }
}
