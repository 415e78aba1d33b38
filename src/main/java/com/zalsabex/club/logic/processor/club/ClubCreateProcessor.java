package com.zalsabex.club.logic.processor.club;

import com.zalsabex.club.logic.processor.ClubStandInProcessor;

/** Stand-in (see ClubStandInProcessor), sub command 2. */
public final class ClubCreateProcessor extends ClubStandInProcessor {
    public ClubCreateProcessor() {
        super(2);
    }
}
