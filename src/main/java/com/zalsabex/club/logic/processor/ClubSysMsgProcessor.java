package com.zalsabex.club.logic.processor;

/** Stand-in (see ClubStandInProcessor), sub command 31. */
public final class ClubSysMsgProcessor extends ClubStandInProcessor {
    public ClubSysMsgProcessor() {
        super(31);
    }
}
