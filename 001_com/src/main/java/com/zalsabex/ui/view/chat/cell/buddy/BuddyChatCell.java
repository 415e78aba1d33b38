package com.zalsabex.ui.view.chat.cell.buddy;

import android.view.View;

import com.veltenex.bean.BBBuddyChat;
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

    @Override
    public void onReuse(View view) {
    }
}
