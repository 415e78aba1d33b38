package com.zalsabex.ui.view.chat.cell.buddy;

import android.view.View;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.TimerRegistry;
import com.veltenex.ui.base.SectionItem;

/** A row of a buddy chat showing one message. */
public abstract class BuddyChatCell implements SectionItem {
    protected BBBuddyChat chat;

    public void setChat(BBBuddyChat chat) {
        this.chat = chat;
    }

    public BBBuddyChat getChat() {
        return chat;
    }

    /**
     * A received whisper counts down from when it is first shown: its timer's id, null for another
     * message.
     */
    protected String startWhisper() {
        if (!chat.isWhisperType() || chat.getFromId() == 0) {
            return null;
        }
        String timerId = chat.getMsgid() + ";0;" + chat.getFromId();
        if (TimerRegistry.getInstance().startWhisper(timerId, chat.getWhisperInfo())) {
            UserDatabaseManager.getStickerManager().save(chat);
        }
        return timerId;
    }

    @Override
    public void onReuse(View view) {
    }
}
