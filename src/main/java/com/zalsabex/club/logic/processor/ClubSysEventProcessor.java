package com.zalsabex.club.logic.processor;

/** Stand-in (see ClubStandInProcessor), sub command 30. */
public final class ClubSysEventProcessor extends ClubStandInProcessor {
    public ClubSysEventProcessor() {
        super(30);
    }
}
