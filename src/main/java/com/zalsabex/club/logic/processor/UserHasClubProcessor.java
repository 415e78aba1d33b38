package com.zalsabex.club.logic.processor;

/** Stand-in (see ClubStandInProcessor), sub command 17. */
public final class UserHasClubProcessor extends ClubStandInProcessor {
    public UserHasClubProcessor() {
        super(17);
    }
}
