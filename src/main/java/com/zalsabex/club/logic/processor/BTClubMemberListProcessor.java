package com.zalsabex.club.logic.processor;

import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.protocol.ClubMember;
import com.zalsabex.club.protocol.ClubMemberList;
import com.zalsabex.discussion.handler.BaseDiscussionProcessor;
import com.veltenex.chat.AccountParser;

import java.util.ArrayList;
import java.util.List;

/**
 * All the members of a club (162/26): the club's stored members become those, then the change is
 * told as for any change of members (ClubMemberChangeProcessor).
 */
public final class BTClubMemberListProcessor extends BaseDiscussionProcessor {

    @Override
    public int getCommand() {
        return 26;
    }

    @Override
    public void handlePacket(byte[] pb, int off, int len) {
        ClubMemberList list = AccountParser.wire.parseFrom(pb, off, len, ClubMemberList.class);
        int clubId = list.club_id.intValue();
        boolean wasMember = new BTClubInfo(clubId).isMemberMe();
        List<DBClubMember> members = new ArrayList<DBClubMember>();
        for (ClubMember m : list.members) {
            DBClubMember member = new DBClubMember(clubId, m.user_id);
            member.setAdmin(Boolean.TRUE.equals(m.admin));
            member.setTitleLevel(m.title_level != null ? m.title_level : 1);
            member.setAddTime(m.add_time != null ? m.add_time : 0);
            members.add(member);
        }
        DatabaseManager.getInstance().getClubMemberDao().replaceMembers(clubId, members);
        ClubMemberChangeProcessor.onMembersChanged(clubId, wasMember);
    }
}
