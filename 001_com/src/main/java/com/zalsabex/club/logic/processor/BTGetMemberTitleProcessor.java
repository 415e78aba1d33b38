package com.zalsabex.club.logic.processor;

/** Stand-in (see ClubStandInProcessor), sub command 44. */
public final class BTGetMemberTitleProcessor extends ClubStandInProcessor {
    public BTGetMemberTitleProcessor() {
        super(44);
    }
}
