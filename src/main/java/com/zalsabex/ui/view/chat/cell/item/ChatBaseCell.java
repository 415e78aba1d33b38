package com.zalsabex.ui.view.chat.cell.item;

import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.bean.BBWhisperInfo;
import com.veltenex.cache.ChatItem;
import com.veltenex.session.MyInfoManager;
import com.veltenex.session.TimerRegistry;

/** A row showing one message of a group chat. */
public abstract class ChatBaseCell extends ChatItemCell {

    /**
     * A received whisper of a group or club counts down from when it is first shown: its timer's
     * id, null for another message. The user's own messages are stored with no sender (0) in a
     * group, with his id in a club.
     */
    public static String startWhisper(ChatItem item) {
        if (item.getType() != 1 || item.getFromUserId() == 0 || item.getFromUserId() == MyInfoManager.getCurrentUserId()) {
            return null;
        }
        String timerId = item.getMsgId() + ";" + item.getChatType() + ";" + item.getId();
        Object chat = item.getItem();
        BBWhisperInfo info = chat instanceof BBDiscussionChat ? ((BBDiscussionChat) chat).getWhisperInfo()
                : ((DBClubChatInfo) chat).getWhisperInfo();
        if (TimerRegistry.getInstance().startWhisper(timerId, info)) {
            item.save();
        }
        return timerId;
    }
}
