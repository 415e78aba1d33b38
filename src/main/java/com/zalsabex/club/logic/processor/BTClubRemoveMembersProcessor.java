package com.zalsabex.club.logic.processor;

import com.zalsabex.club.orm.dao.ClubMemberDao;

import java.util.List;

/**
 * Users were removed from a club (162/27): they are members no more.
 */
public final class BTClubRemoveMembersProcessor extends ClubMemberChangeProcessor {
    public BTClubRemoveMembersProcessor() {
        super(27);
    }

    @Override
    protected void apply(ClubMemberDao dao, int clubId, List<Integer> userIds) {
        for (Integer userId : userIds) {
            dao.delete(clubId, userId);
        }
    }
}
