package com.zalsabex.club.logic.processor;

/** Stand-in (see ClubStandInProcessor), sub command 27. */
public final class BTClubRemoveMembersProcessor extends ClubStandInProcessor {
    public BTClubRemoveMembersProcessor() {
        super(27);
    }
}
