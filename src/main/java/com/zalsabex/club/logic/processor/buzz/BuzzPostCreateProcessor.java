package com.zalsabex.club.logic.processor.buzz;

import com.zalsabex.club.logic.processor.ClubStandInProcessor;

/** Stand-in (see ClubStandInProcessor), sub command 43. */
public final class BuzzPostCreateProcessor extends ClubStandInProcessor {
    public BuzzPostCreateProcessor() {
        super(43);
    }
}
