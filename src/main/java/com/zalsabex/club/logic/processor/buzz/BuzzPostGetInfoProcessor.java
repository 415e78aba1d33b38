package com.zalsabex.club.logic.processor.buzz;

import com.zalsabex.club.logic.processor.ClubStandInProcessor;

/** Stand-in (see ClubStandInProcessor), sub command 41. */
public final class BuzzPostGetInfoProcessor extends ClubStandInProcessor {
    public BuzzPostGetInfoProcessor() {
        super(41);
    }
}
