package com.zalsabex.club.logic.processor;

import com.zalsabex.club.orm.dao.ClubMemberDao;

import java.util.List;

/**
 * A user left a club (162/5), the user in Members: he is a member no more.
 */
public final class BTClubQuitProcessor extends ClubMemberChangeProcessor {
    public BTClubQuitProcessor() {
        super(5);
    }

    @Override
    protected void apply(ClubMemberDao dao, int clubId, List<Integer> userIds) {
        for (Integer userId : userIds) {
            dao.delete(clubId, userId);
        }
    }
}
