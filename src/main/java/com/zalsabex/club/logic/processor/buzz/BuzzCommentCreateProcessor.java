package com.zalsabex.club.logic.processor.buzz;

import com.zalsabex.club.logic.processor.ClubStandInProcessor;

/** Stand-in (see ClubStandInProcessor), sub command 39. */
public final class BuzzCommentCreateProcessor extends ClubStandInProcessor {
    public BuzzCommentCreateProcessor() {
        super(39);
    }
}
