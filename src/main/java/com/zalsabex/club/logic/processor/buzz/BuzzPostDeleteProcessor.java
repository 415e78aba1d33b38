package com.zalsabex.club.logic.processor.buzz;

import com.zalsabex.club.logic.processor.ClubStandInProcessor;

/** Stand-in (see ClubStandInProcessor), sub command 40. */
public final class BuzzPostDeleteProcessor extends ClubStandInProcessor {
    public BuzzPostDeleteProcessor() {
        super(40);
    }
}
