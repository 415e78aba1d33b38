package com.zalsabex.network.club;

import com.zalsabex.club.logic.processor.ClubStandInProcessor;

/** Stand-in (see ClubStandInProcessor), sub command 45. */
public final class ClubExtraProcessor extends ClubStandInProcessor {
    public ClubExtraProcessor() {
        super(45);
    }
}
