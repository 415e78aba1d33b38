package com.zalsabex.club.logic.processor;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.club.orm.dao.ClubInfoDao;
import com.zalsabex.club.protocol.ClubInfo;
import com.zalsabex.discussion.handler.BaseDiscussionProcessor;
import com.veltenex.chat.AccountParser;
import com.veltenex.session.chat.ChatSessionManager;

/**
 * A club's profile (162/3): stored (its titles kept), then the club's chat reads its name again.
 */
public final class GetClubInfoProcessor extends BaseDiscussionProcessor {

    @Override
    public int getCommand() {
        return 3;
    }

    @Override
    public void handlePacket(byte[] pb, int off, int len) {
        int clubId = store(AccountParser.wire.parseFrom(pb, off, len, ClubInfo.class));
        ChatSessionManager.getInstance().getGroupEvent().fire((long) clubId);
    }

    /** Keeps the club's profile as told (its titles kept); returns the club's id. */
    static int store(ClubInfo message) {
        int clubId = message.club_id.intValue();
        ClubInfoDao dao = DatabaseManager.getInstance().getClubInfoDao();
        DBClubInfo info = dao.get(clubId);
        if (info == null) {
            info = new DBClubInfo(clubId);
        }
        info.setName(message.name);
        info.setIcon(message.icon != null ? message.icon : 0);
        info.setOwnerId(message.owner_id != null ? message.owner_id : 0);
        info.setTitleShown(Boolean.TRUE.equals(message.show_title));
        info.setMemberCount(message.member_count != null ? message.member_count : 0);
        info.setLocation(message.location);
        dao.save(info);
        return clubId;
    }
}
