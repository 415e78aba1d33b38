package com.zalsabex.club.logic.processor;

/** Stand-in (see ClubStandInProcessor), sub command 6. */
public final class ClubUpdateProcessor extends ClubStandInProcessor {
    public ClubUpdateProcessor() {
        super(6);
    }
}
