package com.zalsabex.club.logic.processor.club;

import com.zalsabex.club.logic.processor.ClubStandInProcessor;

/** Stand-in (see ClubStandInProcessor), sub command 13. */
public final class ClubLimitProcessor extends ClubStandInProcessor {
    public ClubLimitProcessor() {
        super(13);
    }
}
