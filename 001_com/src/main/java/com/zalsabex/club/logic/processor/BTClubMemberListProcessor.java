package com.zalsabex.club.logic.processor;

/** Stand-in (see ClubStandInProcessor), sub command 26. */
public final class BTClubMemberListProcessor extends ClubStandInProcessor {
    public BTClubMemberListProcessor() {
        super(26);
    }
}
