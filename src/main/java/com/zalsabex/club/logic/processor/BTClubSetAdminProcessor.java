package com.zalsabex.club.logic.processor;

import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.orm.dao.ClubMemberDao;

import java.util.List;

/**
 * A club's admins were set (162/24): the members in Members are its admins, the others not.
 */
public final class BTClubSetAdminProcessor extends ClubMemberChangeProcessor {
    public BTClubSetAdminProcessor() {
        super(24);
    }

    @Override
    protected void apply(ClubMemberDao dao, int clubId, List<Integer> userIds) {
        for (DBClubMember member : dao.getMembers(clubId)) {
            member.setAdmin(userIds.contains(member.getUserId()));
            dao.save(member);
        }
    }
}
