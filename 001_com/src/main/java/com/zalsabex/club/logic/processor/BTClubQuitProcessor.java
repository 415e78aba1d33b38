package com.zalsabex.club.logic.processor;

/** Stand-in (see ClubStandInProcessor), sub command 5. */
public final class BTClubQuitProcessor extends ClubStandInProcessor {
    public BTClubQuitProcessor() {
        super(5);
    }
}
