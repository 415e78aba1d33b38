package com.zalsabex.club.logic.processor.buzz;

import com.zalsabex.club.logic.processor.ClubStandInProcessor;

/** Stand-in (see ClubStandInProcessor), sub command 38. */
public final class BuzzCommentDeleteProcessor extends ClubStandInProcessor {
    public BuzzCommentDeleteProcessor() {
        super(38);
    }
}
