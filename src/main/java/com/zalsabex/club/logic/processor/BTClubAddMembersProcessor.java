package com.zalsabex.club.logic.processor;

import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.orm.dao.ClubMemberDao;
import com.veltenex.util.TimeUtil;

import java.util.List;

/**
 * Users were added to a club (162/25): each not a member yet joins it now with the first title.
 */
public final class BTClubAddMembersProcessor extends ClubMemberChangeProcessor {
    public BTClubAddMembersProcessor() {
        super(25);
    }

    @Override
    protected void apply(ClubMemberDao dao, int clubId, List<Integer> userIds) {
        addMembers(dao, clubId, userIds);
    }

    static void addMembers(ClubMemberDao dao, int clubId, List<Integer> userIds) {
        for (Integer userId : userIds) {
            if (dao.get(clubId, userId) == null) {
                DBClubMember member = new DBClubMember(clubId, userId);
                member.setTitleLevel(1);
                member.setAddTime(TimeUtil.now());
                dao.save(member);
            }
        }
    }
}
