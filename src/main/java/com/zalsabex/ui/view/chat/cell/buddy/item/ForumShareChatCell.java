package com.zalsabex.ui.view.chat.cell.buddy.item;

import LocalApp.AuthCache.LocalForumShareInfo;

import com.zalsabex.R;
import com.veltenex.chat.ChatMessageCodec;
import com.veltenex.util.ResourceUtils;

/** A shared forum thread, sent ("forum.share") or received ("forum.share.r"): the forum's label and the thread's title, as the recent chats show it. */
public final class ForumShareChatCell extends TextChatCell {
    @Override
    protected String getText() {
        LocalForumShareInfo info = ChatMessageCodec.parseForumShareInfo(chat.getContent());
        return ResourceUtils.getString(R.string.label_recent_chat_forum) + " " + (info != null ? info.title : "");
    }
}
