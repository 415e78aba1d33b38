package com.zalsabex.club.logic.processor;

/** Stand-in (see ClubStandInProcessor), sub command 35. */
public final class BTClubCheckInProcessor extends ClubStandInProcessor {
    public BTClubCheckInProcessor() {
        super(35);
    }
}
