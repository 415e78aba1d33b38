package com.zalsabex.ui.view.chat.discussion;

import android.util.Pair;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.event.ActionHandler;

/**
 * A member picked in this group's mention list (a pair of the group id and the user; no user when
 * none matched) ends the mention: the picked one is written into the input.
 */
final class MentionPairHandler implements ActionHandler {
    final BTGroupChatView chatView;

    MentionPairHandler(BTGroupChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void fire(Object data) {
        Pair pair = (Pair) data;
        if (((Long) pair.first).longValue() == chatView.chatId) {
            chatView.cancelVoiceRecord();
            if (pair.second != null) {
                chatView.insertMention((BBUserInfo) pair.second);
            }
        }
    }
}
