package com.zalsabex.club.logic.processor;

/** Stand-in (see ClubStandInProcessor), sub command 1. */
public final class BTClubListProcessor extends ClubStandInProcessor {
    public BTClubListProcessor() {
        super(1);
    }
}
