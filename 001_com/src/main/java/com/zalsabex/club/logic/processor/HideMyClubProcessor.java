package com.zalsabex.club.logic.processor;

/** Stand-in (see ClubStandInProcessor), sub command 48. */
public final class HideMyClubProcessor extends ClubStandInProcessor {
    public HideMyClubProcessor() {
        super(48);
    }
}
