package com.zalsabex.club.logic.processor;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.dao.ClubMemberDao;
import com.zalsabex.club.protocol.ClubInfo;
import com.zalsabex.club.protocol.ClubList;
import com.zalsabex.discussion.handler.BaseDiscussionProcessor;
import com.veltenex.chat.AccountParser;
import com.veltenex.config2.AppConfig;
import com.veltenex.session.chat.ChatSessionManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The user's clubs (162/1, asked for after a login): their profiles are kept and the user is a
 * member of these clubs and of no other in the club store; the contacts then show them.
 */
public final class BTClubListProcessor extends BaseDiscussionProcessor {

    @Override
    public int getCommand() {
        return 1;
    }

    @Override
    public void handlePacket(byte[] pb, int off, int len) {
        ClubList message = AccountParser.wire.parseFrom(pb, off, len, ClubList.class);
        ClubMemberDao dao = DatabaseManager.getInstance().getClubMemberDao();
        List<Integer> left = dao.getClubIds(AppConfig.counter);
        for (ClubInfo club : message.clubs != null ? message.clubs : new ArrayList<ClubInfo>()) {
            int clubId = GetClubInfoProcessor.store(club);
            BTClubAddMembersProcessor.addMembers(dao, clubId, Collections.singletonList(AppConfig.counter));
            left.remove(Integer.valueOf(clubId));
        }
        for (Integer clubId : left) {
            dao.delete(clubId, AppConfig.counter);
        }
        ChatSessionManager.getInstance().getContactEvents().fire(null);
    }
}
