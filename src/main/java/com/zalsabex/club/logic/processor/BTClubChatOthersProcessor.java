package com.zalsabex.club.logic.processor;

import android.text.TextUtils;

import com.zalsabex.club.data.BTClubChatItem;
import com.zalsabex.club.manager.BTClubChatManager;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.orm.dao.ClubChatInfoDao;
import com.zalsabex.discussion.handler.BaseDiscussionProcessor;
import com.veltenex.cache.AvatarUrls;
import com.veltenex.cache.ChatSession;
import com.veltenex.chat.AccountParser;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.notify.ChatNotifier;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.sellevel.discussion.S2C.ChatInfo;
import com.sellevel.discussion.local.ChatItemInfo;

/**
 * A club member's message (162/8, the club id in DiscussionId): stored in the club's chat (state
 * 6), shown in its session, counted unread and notified unless the club is on screen. A message
 * already stored with its body is a duplicate; one stored as an id only gets its body.
 */
public final class BTClubChatOthersProcessor extends BaseDiscussionProcessor {

    @Override
    public int getCommand() {
        return 8;
    }

    @Override
    public void handlePacket(byte[] pb, int off, int len) {
        ChatInfo info = AccountParser.wire.parseFrom(pb, off, len, ChatInfo.class);
        ClubChatInfoDao dao = DatabaseManager.getInstance().getClubChatInfoDao();
        DBClubChatInfo chat = dao.get(info.MsgId);
        boolean idOnly = chat != null && chat.isReceiveIdOnly();
        if (chat != null && !idOnly) {
            Logger.warn("A duplicate club message found, msgId=" + info.MsgId);
            return;
        }
        ChatItemInfo content;
        try {
            content = AccountParser.wire.parseFrom(info.Content.toByteArray(), ChatItemInfo.class);
        } catch (Exception e) {
            Logger.e(e);
            return;
        }
        if (chat == null) {
            chat = new DBClubChatInfo();
            chat.setMsgid(info.MsgId);
            chat.setDisplayOrder(BTClubChatManager.getInstance().incAndGetDisplayOrder());
        }
        chat.setClubid(info.DiscussionId.intValue());
        chat.setFromId(info.UserId);
        chat.setType(info.type == null ? 0 : info.type);
        chat.setTimestamp(info.TimeStamp != null ? info.TimeStamp : TimeUtil.currentTimeSeconds());
        chat.setCreatetime(TimeUtil.currentTimeMillis());
        chat.setSubMetaTag(!TextUtils.isEmpty(content.SubTag) ? content.SubTag : "");
        chat.setMetatag((!TextUtils.isEmpty(content.Tag) ? content.Tag : "text") + ".r");
        chat.setContent(info.Content.toByteArray());
        chat.setState(6);
        dao.save(chat);

        ChatSession session = AvatarUrls.getInstance().getClubCache(chat.getClubid());
        BTClubChatItem item = new BTClubChatItem(chat);
        session.addChat(item);
        String key = AvatarUrls.clubKey(chat.getClubid());
        // an id-only row was already counted unread when its id arrived
        if (!idOnly && !AvatarUrls.getInstance().isActiveKey(key)) {
            session.increaseUnread();
        }
        EventBus2.getInstance().post("grp_msg_arrival", (Event2) null);
        ChatNotifier.getInstance().notifyChat(item);
    }
}
