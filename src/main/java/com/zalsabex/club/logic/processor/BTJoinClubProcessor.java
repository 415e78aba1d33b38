package com.zalsabex.club.logic.processor;

import com.zalsabex.club.orm.dao.ClubMemberDao;

import java.util.List;

/**
 * A user joined a club (162/11), the user in Members: he is a member from now, as one added.
 */
public final class BTJoinClubProcessor extends ClubMemberChangeProcessor {
    public BTJoinClubProcessor() {
        super(11);
    }

    @Override
    protected void apply(ClubMemberDao dao, int clubId, List<Integer> userIds) {
        BTClubAddMembersProcessor.addMembers(dao, clubId, userIds);
    }
}
