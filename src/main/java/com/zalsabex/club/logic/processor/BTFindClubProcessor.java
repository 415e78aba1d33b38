package com.zalsabex.club.logic.processor;

/** Stand-in (see ClubStandInProcessor), sub command 7. */
public final class BTFindClubProcessor extends ClubStandInProcessor {
    public BTFindClubProcessor() {
        super(7);
    }
}
