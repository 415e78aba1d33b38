package com.zalsabex.club.logic.processor;

/** Stand-in (see ClubStandInProcessor), sub command 28. */
public final class BTClubMemberSetOptProcessor extends ClubStandInProcessor {
    public BTClubMemberSetOptProcessor() {
        super(28);
    }
}
