package com.zalsabex.club.logic.processor.club;

import com.zalsabex.club.logic.processor.ClubStandInProcessor;

/** Stand-in (see ClubStandInProcessor), sub command 18. */
public final class ClubSearchProcessor extends ClubStandInProcessor {
    public ClubSearchProcessor() {
        super(18);
    }
}
