package com.veltenex.notify;

import android.content.Context;
import android.content.Intent;

import com.veltenex.cache.AvatarUrls;
import com.veltenex.cache.ChatItem;
import com.veltenex.cache.ChatSession;
import com.veltenex.config2.AppConfig;
import com.veltenex.config2.AppContext;
import com.veltenex.notification.NotificationBuilder;
import com.veltenex.session.MessageBus;

/**
 * Turns a group message that arrived into a notification: a discussion's as a message (kind 6), a
 * club's as a club notification (kind 10), keyed by the group id, titled with the group's name;
 * none for one's own message, nor while the group is on screen or muted.
 */
public final class ChatNotifier {
    private static final ChatNotifier instance = new ChatNotifier();

    public static ChatNotifier getInstance() {
        return instance;
    }

    private ChatNotifier() {
    }

    public void notifyChat(ChatItem item) {
        int from = item.getFromUserId();
        if (from == 0 || from == AppConfig.counter || AvatarUrls.getInstance().isActiveKey(item.getKey())) {
            return;
        }
        ChatSession session = AvatarUrls.getInstance().getCacheByKey(item.getKey());
        if (session.isMuted() || session.isInSilentMode()) {
            return;
        }
        String text = item.getMetaTag();
        if (text != null && text.startsWith("text") && item.getContent() != null) {
            text = item.getContentParser().parseText(item.getContent()).first;
        }
        Context context = AppContext.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MessageBus.getInstance().post(NotificationBuilder.newBuilder().setId(item.getId())
                .setType(item.getChatType() == 2 ? 10 : 6).setTitle(session.getName()).setMessage(text)
                .setIntent(intent).build());
    }
}
