package com.zalsabex.club.logic.processor;

/** Stand-in (see ClubStandInProcessor), sub command 29. */
public final class MemberAcceptProcessor extends ClubStandInProcessor {
    public MemberAcceptProcessor() {
        super(29);
    }
}
