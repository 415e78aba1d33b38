package com.zalsabex.club.logic.processor;

/** Stand-in (see ClubStandInProcessor), sub command 15. */
public final class ClubGetYourListProcessor extends ClubStandInProcessor {
    public ClubGetYourListProcessor() {
        super(15);
    }
}
