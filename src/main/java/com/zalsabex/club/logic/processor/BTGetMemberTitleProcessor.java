package com.zalsabex.club.logic.processor;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.club.orm.dao.ClubInfoDao;
import com.zalsabex.club.protocol.ClubTitleList;
import com.zalsabex.discussion.handler.BaseDiscussionProcessor;
import com.veltenex.chat.AccountParser;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;

import java.util.ArrayList;

/**
 * The titles a club gives its members (162/44): stored with the club's profile, then the member
 * screens hear "CLUB_MEMBER_UPDATE" (network bus).
 */
public final class BTGetMemberTitleProcessor extends BaseDiscussionProcessor {

    @Override
    public int getCommand() {
        return 44;
    }

    @Override
    public void handlePacket(byte[] pb, int off, int len) {
        ClubTitleList list = AccountParser.wire.parseFrom(pb, off, len, ClubTitleList.class);
        int clubId = list.club_id.intValue();
        ClubInfoDao dao = DatabaseManager.getInstance().getClubInfoDao();
        DBClubInfo info = dao.get(clubId);
        if (info == null) {
            info = new DBClubInfo(clubId);
        }
        info.setTitles(new ArrayList<String>(list.titles));
        dao.save(info);
        EventBus2.post("CLUB_MEMBER_UPDATE", new Event2(clubId), EventBusType.NETWORK_BUS);
    }
}
