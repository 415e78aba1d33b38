package com.zalsabex.club.logic.processor.buzz;

import com.zalsabex.club.logic.processor.ClubStandInProcessor;

/** Stand-in (see ClubStandInProcessor), sub command 42. */
public final class BuzzPostGetListProcessor extends ClubStandInProcessor {
    public BuzzPostGetListProcessor() {
        super(42);
    }
}
