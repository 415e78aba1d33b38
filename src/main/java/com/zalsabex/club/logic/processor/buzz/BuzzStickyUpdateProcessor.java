package com.zalsabex.club.logic.processor.buzz;

import com.zalsabex.club.logic.processor.ClubStandInProcessor;

/** Stand-in (see ClubStandInProcessor), sub command 47. */
public final class BuzzStickyUpdateProcessor extends ClubStandInProcessor {
    public BuzzStickyUpdateProcessor() {
        super(47);
    }
}
