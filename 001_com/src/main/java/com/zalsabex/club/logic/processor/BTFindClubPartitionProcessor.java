package com.zalsabex.club.logic.processor;

/** Stand-in (see ClubStandInProcessor), sub command 9. */
public final class BTFindClubPartitionProcessor extends ClubStandInProcessor {
    public BTFindClubPartitionProcessor() {
        super(9);
    }
}
