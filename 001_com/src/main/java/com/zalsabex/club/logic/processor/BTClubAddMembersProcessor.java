package com.zalsabex.club.logic.processor;

/** Stand-in (see ClubStandInProcessor), sub command 25. */
public final class BTClubAddMembersProcessor extends ClubStandInProcessor {
    public BTClubAddMembersProcessor() {
        super(25);
    }
}
