package com.zalsabex.club.logic.processor;

/** Stand-in (see ClubStandInProcessor), sub command 11. */
public final class BTJoinClubProcessor extends ClubStandInProcessor {
    public BTJoinClubProcessor() {
        super(11);
    }
}
