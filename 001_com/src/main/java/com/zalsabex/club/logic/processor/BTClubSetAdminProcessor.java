package com.zalsabex.club.logic.processor;

/** Stand-in (see ClubStandInProcessor), sub command 24. */
public final class BTClubSetAdminProcessor extends ClubStandInProcessor {
    public BTClubSetAdminProcessor() {
        super(24);
    }
}
