package com.zalsabex.club.logic.processor;

/** Stand-in (see ClubStandInProcessor), sub command 12. */
public final class ClubDeleteProcessor extends ClubStandInProcessor {
    public ClubDeleteProcessor() {
        super(12);
    }
}
